/*
 * Reads and changes the AFP file-sharing settings of one device through two routes:
 * DeviceSystemControlManager for service status, storage listing, system info and users, and a
 * dispatcher from the pool for raw RCI requests. Reads either parse a JSON reply into a model or
 * pass through the control manager's streams. Writes put several commands into one POST whose last
 * command is a config save. Most methods subscribe on the IO scheduler and deliver on the Android
 * main thread, but getLs and getUsers add no scheduler of their own.
 */
package com.beldebex.knext.managers.applications

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.show.ShowAfpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AfpManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val gson: Gson
) {
    /**
     * Reads the afp flag of the RC service, and a null flag counts as disabled.
     */
    fun getAppEnableStatus(): Observable<Boolean> {
        return deviceSystemControlManager.getRcService(deviceModel)
            .map { it.afp ?: false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a GET to /rci/show/afp through the device's dispatcher and parses the JSON reply into
     * ShowAfpModel with Gson.
     */
    fun getShowAfp(): Observable<ShowAfpModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/afp", CommandType.GET)) }
            .map { gson.fromJson(it, ShowAfpModel::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes null as the second argument and adds no scheduler switch, unlike the getters around
     * it.
     */
    fun getLs(): Observable<LsModel> =
        deviceSystemControlManager.getLs(deviceModel, null)

    fun getSystemDeviceInfo(): Observable<SystemDeviceInfo> =
        deviceSystemControlManager.getSystemDeviceInfo(deviceModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Errors are printed and still reach the subscriber.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> =
        deviceSystemControlManager.getUsers(deviceModel)
            .doOnError { error -> error.printStackTrace() }

    /**
     * Sends all settings in a single multi-command POST. The Completable completes on the first
     * response, and a failure from the dispatcher or the request fails it.
     */
    fun save(
        isActive: Boolean,
        autoMount: Boolean,
        serverName: String,
        anonymousAccess: Boolean,
        share: List<ShareModel>
    ): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    MultiCommandBuilder(CommandType.POST).apply {
                        // The "no" parameter is the inverse of the wanted state, so isActive=false
                        // sends no=true and turns the service off.
                        addCommand(CommandBuilder("service")
                            .addCommand(CommandBuilder("afp").apply { addParam("no", !isActive) }))
                        // Comes before the afp block below that writes the new share list.
                        addCommand(CommandBuilder("afp").addCommand(CommandBuilder("share").addNoTrueParam()))
                        // The server name is written as the system hostname rather than as an
                        // AFP-only setting.
                        addCommand(CommandBuilder("system").apply { addParam("hostname", serverName) })
                        addCommand(CommandBuilder("afp").apply {
                            // Same inversion as the service flag: anonymousAccess=true sends
                            // no=false for permissive, and autoMount works the same way.
                            addCommand(CommandBuilder("permissive").addParam("no", !anonymousAccess))
                            addCommand(CommandBuilder("automount").addParam("no", !autoMount))
                            // With an empty list no share entries are sent, so the share command
                            // above is the only share change in the batch.
                            if (share.isNotEmpty()) {
                                addParamsList(
                                    "share",
                                    share.map {
                                        // Each share becomes an unnamed builder that carries the
                                        // label, mount and timemachine values of its ShareModel.
                                        CommandBuilder().apply {
                                            addParam("label", it.label)
                                            addParam("mount", it.mount)
                                            addParam("timemachine", it.timemachine)
                                        }
                                    }
                                )
                            }
                        })
                        // Added last, so the save comes after every change in the same batch.
                        addCommand(SystemConfigSaveCommand())
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Toggles only the service with the same inverted "no" flag as save and leaves the other AFP
     * settings untouched. The save command follows it.
     */
    fun changeActiveStatus(isActive: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    MultiCommandBuilder(CommandType.POST).apply {
                        addCommand(CommandBuilder("service")
                            .addCommand(CommandBuilder("afp")
                                .apply { addParam("no", !isActive) }))
                        addCommand(SystemConfigSaveCommand())
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }
}
