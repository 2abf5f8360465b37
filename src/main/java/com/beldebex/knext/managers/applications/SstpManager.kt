/*
 * Reads and writes the SSTP server settings of one router. Each request goes through a dispatcher
 * taken from the pool for the injected device. Reads send a GET to an RCI path and parse the JSON
 * reply with Gson, except the NAT check, which scans a JSON array. Writes first fetch the HTTP SSL
 * state, then build one POST batch that toggles the service, turns SSL on if needed, sets the
 * options and ends with a config save command. Most public streams subscribe on the IO scheduler
 * and deliver on the Android main thread.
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
import com.beldebex.knext.models.router.ip.HttpSslModel
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.SstpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

/**
 * Every call targets the deviceModel given at construction. A dispatcher is requested from the
 * pool on each call, so no connection state is kept in this class between calls.
 */
class SstpManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val gson: Gson) {

    /**
     * Maps the status reply to its isEnabled flag, so it has the same threading and errors as
     * getShowSstp.
     */
    fun getAppEnableStatus(): Observable<Boolean> = getShowSstp().map { it.isEnabled }

    fun getShowSstp(): Observable<ShowSstpServerModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        // Reads the show (runtime status) path, not the stored configuration that
                        // getSstp reads.
                        it.sendCommand(CommandBuilder("", "/rci/show/sstp-server", CommandType.GET))
                    }
                    .map { gson.fromJson(it, ShowSstpServerModel::class.java) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    fun getSstp(): Observable<SstpServerModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        // Reads the configuration path, and its reply is parsed as SstpServerModel
                        // rather than the show model.
                        it.sendCommand(CommandBuilder("", "/rci/sstp-server", CommandType.GET))
                    }
                    .map { gson.fromJson(it, SstpServerModel::class.java) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    fun getNatEnabledStatus(): Observable<Boolean> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        // The array variant is used because the NAT reply is a JSON array that is
                        // checked element by element below.
                        it.sendCommandGetArray(CommandBuilder("",
                                "/rci/show/rc/ip/nat",
                                CommandType.GET))
                    }
                    .map {
                        // enabled when any NAT entry is an object with an "sstp" key
                        var result = false
                        // For example, [{"sstp":{}}, 5] gives true, while [] or [5] gives false;
                        // elements that are not objects never match.
                        it.forEach {
                            if (it.isJsonObject && it.asJsonObject.keySet().contains("sstp")) result = true
                        }
                        result
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * Errors are printed and then still passed on to the subscriber. Unlike the other reads, no
     * schedulers are set here.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> =
            deviceSystemControlManager.getUsers(deviceModel)
                    .doOnError { it.printStackTrace() }

    /**
     * Sends the full SSTP configuration in one batch. poolStart and poolSize go through as strings
     * without checks. The stream completes on the first reply from sendCommand and fails if the
     * reply or the SSL read fails.
     */
    fun save(isActive: Boolean,
             multiLogin : Boolean,
             nat: Boolean,
             poolStart: String,
             poolSize: String,
             iFace: String,
             users: List<UserModel>): Completable =
            getHttpSsl()
                    .flatMap { sslModel ->
                        commandDispatchersPool
                                .getDispatcher(deviceModel)
                                .flatMap {
                                    // Commands go into the batch in this order: service toggle,
                                    // optional SSL enable, sstp-server settings, NAT toggle, then
                                    // save.
                                    val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                                    multiCommandBuilder.addCommand(
                                            CommandBuilder("service")
                                                    .addCommand(
                                                            CommandBuilder("sstp-server")
                                                                    .addParam("no", !isActive))
                                    )

                                    // SSL is added only when activating while it is off.
                                    // Deactivating never sends an SSL change.
                                    if (isActive && !sslModel.isEnabled) {
                                        multiCommandBuilder.addCommand(
                                                CommandBuilder("ip").addCommand(
                                                        CommandBuilder("http").addCommand(
                                                                CommandBuilder("ssl").addParam("enable", true)
                                                        )
                                                )
                                        )
                                    }

                                    // This settings block is added even when isActive is false, so
                                    // switching off still rewrites interface, pool and
                                    // multi-login.
                                    val sstp = CommandBuilder("sstp-server")
                                    sstp.addParam("interface", iFace)
                                    sstp.addCommand(CommandBuilder("pool-range").addParam("begin", poolStart)
                                            .addParam("size", poolSize))
                                    sstp.addParam("multi-login", multiLogin)

                                    // An empty users list adds no static-ip block at all.
                                    if (users.isNotEmpty()) {
                                        val staticIp = CommandBuilder("static-ip")
                                        users.forEach {
                                            // Each user becomes a child named after the user. An
                                            // empty address adds the no-true param in place of an
                                            // address.
                                            val userCommand = CommandBuilder(it.user.name)
                                            if (it.address.isNotEmpty())
                                                userCommand.addParam("address", it.address)
                                            else
                                                userCommand.addNoTrueParam()
                                            staticIp.addCommand(userCommand)
                                        }
                                        sstp.addCommand(staticIp)
                                    }

                                    multiCommandBuilder.addCommand(sstp)

                                    // The param is inverted, so nat = true sends no = false and
                                    // nat = false sends no = true.
                                    multiCommandBuilder.addCommand(
                                            CommandBuilder("ip").addCommand(
                                                    CommandBuilder("nat").addCommand(
                                                            CommandBuilder("sstp")
                                                                    .addParam("no", !nat))
                                            )
                                    )
                                    multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                                    it.sendCommand(multiCommandBuilder)
                                }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Sets no schedulers of its own, so it runs under the subscribeOn of the caller, which is IO
     * in both save and changeActiveStatus.
     */
    private fun getHttpSsl(): Observable<HttpSslModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(
                                CommandBuilder("", "/rci/ip/http/ssl/", CommandType.GET)
                        )
                    }
                    .map { gson.fromJson(it, HttpSslModel::class.java) }

    /**
     * Repeats the first steps of save (service toggle, SSL enable when activating with SSL off)
     * and then the save command. It sends no interface, pool, user or NAT settings.
     */
    fun changeActiveStatus(isActive: Boolean): Completable =
            getHttpSsl()
                    .flatMap { sslModel ->
                        commandDispatchersPool
                                .getDispatcher(deviceModel)
                                .flatMap {
                                    val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                                    multiCommandBuilder.addCommand(
                                            CommandBuilder("service")
                                                    .addCommand(
                                                            CommandBuilder("sstp-server")
                                                                    .addParam("no", !isActive)
                                                    )
                                    )

                                    if (isActive && !sslModel.isEnabled) {
                                        multiCommandBuilder.addCommand(
                                                CommandBuilder("ip").addCommand(
                                                        CommandBuilder("http").addCommand(
                                                                CommandBuilder("ssl").addParam("enable", true)
                                                        )
                                                )
                                        )
                                    }



                                    multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                                    it.sendCommand(multiCommandBuilder)
                                }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()
}
