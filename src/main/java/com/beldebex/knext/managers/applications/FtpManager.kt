/*
 * Reads and writes the FTP server settings of the router held in deviceModel. It reads two models:
 * RcFtpModel comes from /rci/show/rc/ip/ftp, and FtpModel comes from /rci/show/ip/ftp and supplies
 * the enabled flag. Both are GETs through a pooled dispatcher with Gson parsing. Writes build POST
 * batches of CLI commands ending in SystemConfigSaveCommand. Each write returns a Completable that
 * finishes on the first dispatcher reply. Listing and saving users is handed to
 * DeviceSystemControlManager.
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
import com.beldebex.knext.models.show.ip.FtpModel
import com.beldebex.knext.models.show.rc.ip.RcFtpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * All calls target the same injected deviceModel, and the class holds no mutable state between
 * calls.
 */
class FtpManager @Inject constructor(private val deviceModel: DeviceModel,
                                     private val commandDispatchersPool: ICommandDispatchersPool,
                                     private val deviceSystemControlManager: DeviceSystemControlManager,
                                     private val gson: Gson) {

    /**
     * Returns the RcFtpModel that saveFtp accepts, so a caller can read it, change fields and pass
     * it back. A reply Gson cannot parse ends the stream with onError.
     */
    fun getRcFtp(): Observable<RcFtpModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/ip/ftp", CommandType.GET)) }
                    .map { gson.fromJson(it, RcFtpModel::class.java) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Used only by getFtpEnableStatus; it reads a different path and model than getRcFtp.
     */
    private fun getFtp(): Observable<FtpModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/ip/ftp", CommandType.GET)) }
                    .map { gson.fromJson(it, FtpModel::class.java) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null enabled maps to false. The map runs on the main thread, since getFtp already moved
     * delivery there. The repeated subscribeOn has no effect on where the request runs, because
     * the one nearest the source takes effect.
     */
    fun getFtpEnableStatus(): Observable<Boolean> =
            getFtp()
                    .map { it.enabled ?: false }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * doOnError only prints the stack trace; the error still reaches the subscriber.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> =
            deviceSystemControlManager
                    .getUsers(deviceModel)
                    .doOnError { it.printStackTrace() }

    /**
     * Completes on the first emission from saveUser and ignores its value. It fails with
     * NoSuchElementException if that stream ends without emitting.
     */
    fun saveUser(user: RouterUserInfo): Completable =
            deviceSystemControlManager
                    .saveUser(deviceModel, user)
                    .firstOrError()
                    .ignoreElement()

    /**
     * A null enable or permissive counts as false, so each is sent with no = true. The port string
     * is parsed as an integer, and null or non-numeric text falls back to 21: "2121" gives 2121,
     * "abc" or null gives 21. security-level sends "public" only when public is true;
     * null or false sends "private".
     */
    fun saveFtp(ftpModel: RcFtpModel): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        // The batch runs in this order: the service ftp switch, then one ip ftp
                        // builder, then the config save. Port, permissive, security-level and root
                        // are all nested in that single ip ftp builder.
                        it.sendCommand(
                                MultiCommandBuilder(CommandType.POST)
                                        .addCommand(CommandBuilder(cliCommand = "service")
                                                .addCommand(CommandBuilder("ftp")
                                                        .addParam("no", !(ftpModel.enable ?: false))))
                                        .addCommand(CommandBuilder(cliCommand = "ip")
                                                .addCommand(CommandBuilder(cliCommand = "ftp")
                                                        .addParam("port", ftpModel.port.let { it?.toIntOrNull() ?: 21 })
                                                        .addCommand(CommandBuilder("permissive")
                                                                .addParam("no", !(ftpModel.permissive ?: false)))
                                                        .addCommand(CommandBuilder("security-level")
                                                                .addParam(if (ftpModel.securityLevel?.public == true) "public"
                                                                        else "private", true))
                                                        .addCommand(CommandBuilder("root")
                                                                .let {
                                                                    // isNullOrEmpty is true for a null root, a null
                                                                    // directory or an empty directory, and each of these
                                                                    // sends root with the no flag. The else branch runs
                                                                    // only when both are non-null, so root!! does not
                                                                    // throw there.
                                                                    if (ftpModel.root?.directory.isNullOrEmpty())
                                                                        it.addNoTrueParam()
                                                                    else
                                                                        it.addParam("directory", ftpModel.root!!.directory)
                                                                })))
                                        .addCommand(SystemConfigSaveCommand()))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Sends only the service ftp switch and a config save, so port, permissive, security level and
     * root stay as they are: isEnabled false sends no=true.
     */
    fun saveFtpEnabledStatus(isEnabled: Boolean): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(MultiCommandBuilder(CommandType.POST)
                                .addCommand(CommandBuilder("service")
                                        .addCommand(CommandBuilder("ftp")
                                                .addParam("no", !isEnabled)))
                                .addCommand(SystemConfigSaveCommand()))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()
}
