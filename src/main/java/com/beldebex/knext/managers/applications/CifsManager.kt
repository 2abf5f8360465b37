/*
 * Reads and writes the CIFS file-sharing settings of the router held in deviceModel. Some reads go
 * through DeviceSystemControlManager. The others send a GET through a dispatcher from the pool and
 * parse the reply with Gson. Writes build one POST batch of CLI commands that ends with
 * SystemConfigSaveCommand, so the router stores the change. Most streams subscribe on the io
 * scheduler and deliver on the Android main thread. getLs and getUsers add no schedulers of their
 * own.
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
import com.beldebex.knext.models.show.ShowCifsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Every call targets the same injected deviceModel, and the class keeps no mutable state between
 * calls.
 */
class CifsManager @Inject constructor(private val deviceModel: DeviceModel,
                                      private val commandDispatchersPool: ICommandDispatchersPool,
                                      private val deviceSystemControlManager: DeviceSystemControlManager,
                                      private val gson: Gson) {

    /**
     * A null cifs flag in the rc service reply maps to false, so callers cannot tell an unset flag
     * from a disabled one.
     */
    fun getAppEnableStatus(): Observable<Boolean> =
            deviceSystemControlManager
                    .getRcService(deviceModel)
                    .map { it.cifs ?: false }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The reply from /rci/show/cifs is parsed by Gson inside map. If the reply cannot be parsed,
     * the exception reaches the subscriber through onError.
     */
    fun getShowCifs(): Observable<ShowCifsModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/cifs", CommandType.GET)) }
                    .map { gson.fromJson(it, ShowCifsModel::class.java) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getSystemDeviceInfo(): Observable<SystemDeviceInfo> =
            deviceSystemControlManager
                    .getSystemDeviceInfo(deviceModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * No schedulers are applied here, so the threads used are whatever
     * DeviceSystemControlManager.getLs sets up.
     */
    fun getLs(): Observable<LsModel> = deviceSystemControlManager.getLs(deviceModel, null)

    /**
     * doOnError only prints the stack trace; the error still reaches the subscriber.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> =
            deviceSystemControlManager
                    .getUsers(deviceModel)
                    .doOnError { it.printStackTrace() }

    /**
     * The batch first sends cifs share with the no flag, and only then writes the new share list
     * further down the same batch. Next it sets the hostname and domain from serverName and
     * workingGroup. Then come permissive, automount and the shares, followed by the service switch
     * and a config save. Each no parameter is the negation of its flag: anonymousAccess true sends
     * permissive no=false. firstOrError completes on the first reply, fails with
     * NoSuchElementException if the stream ends empty, and ignoreElement drops the reply body.
     */
    fun save(isActive: Boolean,
             autoMount: Boolean,
             serverName: String,
             workingGroup: String,
             anonymousAccess: Boolean,
             share: List<ShareModel>): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        commandDispatcher.sendCommand(MultiCommandBuilder(CommandType.POST)
                                .addCommand(CommandBuilder(cliCommand = "cifs")
                                        .addCommand(CommandBuilder(cliCommand = "share").addNoTrueParam()))
                                .addCommand(CommandBuilder(cliCommand = "system")
                                        .addParam("domainname", workingGroup)
                                        .addParam("hostname", serverName))
                                .addCommand(CommandBuilder(cliCommand = "cifs")
                                        .addCommand(CommandBuilder(cliCommand = "permissive")
                                                .addParam("no", !anonymousAccess))
                                        .addCommand(CommandBuilder(cliCommand = "automount")
                                                .addParam("no", !autoMount))
                                        .let {
                                            // When the list is empty, no share parameter is added,
                                            // and the earlier share no command is the only share
                                            // setting sent.
                                            if (share.isNotEmpty())
                                                // Each ShareModel becomes one nested builder
                                                // carrying label, mount and timemachine, kept in the
                                                // list's order.
                                                it.addParamsList("share", share.map {
                                                    CommandBuilder()
                                                            .addParam("label", it.label)
                                                            .addParam("mount", it.mount)
                                                            .addParam("timemachine", it.timemachine)
                                                })
                                            // let returns the block's last value, so returning it
                                            // keeps the cifs builder in the chain whether or not
                                            // shares were added.
                                            it
                                        })
                                .addCommand(CommandBuilder(cliCommand = "service")
                                        .addCommand(CommandBuilder("cifs")
                                                .addParam("no", !isActive)))
                                .addCommand(SystemConfigSaveCommand()))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Sends only the service cifs switch and a config save, leaving shares, names and flags
     * untouched: isActive false sends no=true.
     */
    fun changeActiveStatus(isActive: Boolean): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(MultiCommandBuilder(CommandType.POST)
                                .addCommand(CommandBuilder("service")
                                        .addCommand(CommandBuilder("cifs")
                                                .addParam("no", !isActive)))
                                .addCommand(SystemConfigSaveCommand()))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()
}
