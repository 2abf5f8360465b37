/*
 * Reads and writes the udpxy service settings of one router. The enable flag comes from the system
 * control manager's rc service model, the settings from a GET to /rci/rc/udpxy parsed with Gson,
 * and the interface list from the interfaces manager. Writes build one POST batch that toggles the
 * service, sets parameters and ends with a config save command. Every public stream subscribes on
 * the IO scheduler and observes on the Android main thread. Writes become a Completable that
 * finishes on the first reply.
 */
package com.beldebex.knext.managers.applications

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.show.rc.UdpxyModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UdpProxyManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val gson: Gson) {

    /**
     * A null udpxy flag is reported as false, not passed on as null.
     */
    fun getAppEnableStatus(): Observable<Boolean> {
        return deviceSystemControlManager.getRcService(deviceModel)
                .map { it.udpxy ?: false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getModel(): Observable<UdpxyModel> {
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(CommandBuilder("", "/rci/rc/udpxy", CommandType.GET))
                }
                .map { gson.fromJson(it, UdpxyModel::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adds only the threading calls to the interfaces manager's stream.
     */
    fun getIFaceList(): Observable<InterfacesList> {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Empty strings fall back to defaults: timeout "5", port "4022", renew-interval "0". Non-empty
     * values are sent unchecked, so a port of "abc" goes to the device as is.
     */
    fun save(isActive: Boolean,
             port: String,
             timeout: String,
             renewInterval: String,
             iFaceId: String): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                        multiCommandBuilder.addCommand(
                                CommandBuilder("service")
                                        .addCommand(
                                                CommandBuilder("udpxy")
                                                        .addParam("no", !isActive))
                        )

                        // The settings block is added even when isActive is false, so disabling
                        // still writes timeout, port and interval.
                        val udpxy = CommandBuilder("udpxy")
                        udpxy.addParam("timeout", timeout.ifEmpty { "5" })
                        udpxy.addParam("port", port.ifEmpty { "4022" })
                        udpxy.addParam("renew-interval", renewInterval.ifEmpty { "0" })

                        // An empty iFaceId does not send an empty value. It adds an interface
                        // child with the no-true param instead.
                        if (iFaceId.isNotEmpty())
                            udpxy.addParam("interface", iFaceId)
                        else
                            udpxy.addCommand(CommandBuilder("interface").addNoTrueParam())

                        multiCommandBuilder.addCommand(udpxy)

                        multiCommandBuilder.addCommand(SystemConfigSaveCommand())

                        it.sendCommand(multiCommandBuilder)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Sends only the service toggle and the save command. Port, timeout, interval and interface
     * are not part of this batch.
     */
    fun changeActiveStatus(isActive: Boolean): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                        multiCommandBuilder.addCommand(
                                CommandBuilder("service")
                                        .addCommand(
                                                CommandBuilder("udpxy")
                                                        .addParam("no", !isActive))
                        )
                        multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                        it.sendCommand(multiCommandBuilder)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()
}
