/*
 * Reads and writes the router's SSH and SFTP settings for the injected device using dispatcher
 * commands and the device control manager. The show call parses the ssh show path into RcSshModel
 * with Gson. The save calls build one POST multi-command, with the config save always added last.
 * They then turn the first reply into a Completable. Most chains run on the IO scheduler and
 * deliver on the main thread; getUsers and saveUser keep the schedulers of the manager calls.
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
import com.beldebex.knext.models.show.rc.ip.RcSshModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SFtpManager @Inject constructor(private val deviceModel: DeviceModel,
                                      private val commandDispatchersPool: ICommandDispatchersPool,
                                      private val deviceSystemControlManager: DeviceSystemControlManager,
                                      private val gson: Gson) {

    /**
     * Sends a GET with an empty CLI command to the ssh show path and maps each JSON reply into
     * RcSshModel.
     */
    fun getRcSsh(): Observable<RcSshModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(CommandBuilder(cliCommand = "", path = "/rci/show/rc/ip/ssh", type = CommandType.GET))
                    }
                    .map { gson.fromJson(it, RcSshModel::class.java) as RcSshModel }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits the SSH service state from the device's service data; a null ssh value counts as
     * false.
     */
    fun getAppEnableStatus() =
            deviceSystemControlManager.getRcService(deviceModel)
                    .map { it.ssh ?: false }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getUsers() =
            deviceSystemControlManager.getUsers(deviceModel)
                    .doOnError { it.printStackTrace() }

    /**
     * Delegates the save to the device control manager and completes on its first emission,
     * ignoring the value.
     */
    fun saveUser(user: RouterUserInfo) =
            deviceSystemControlManager.saveUser(deviceModel, user)
                    .firstOrError()
                    .ignoreElement()

    /**
     * Commands go in this order: optional SSH service enable, sftp settings, port and security
     * level, then config save.
     */
    fun saveSftp(model: RcSshModel): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                val multi = MultiCommandBuilder(CommandType.POST)

                // if sftp was activated
                if(model.sftp?.enable == true)
                    multi.addCommand(CommandBuilder(cliCommand = "service")
                        .addCommand(CommandBuilder(cliCommand = "ssh").addNoFalseParam()))

                val cmd = CommandBuilder(cliCommand = "ip")
                    .addCommand(CommandBuilder(cliCommand = "ssh")
                        .addCommand(CommandBuilder(cliCommand = "sftp").apply {
                            addCommand(
                                CommandBuilder(cliCommand = "enable").addParam("no", !(model.sftp?.enable ?: false))
                            )
                            addCommand(
                                CommandBuilder(cliCommand = "permissive").addParam("no", !(model.sftp?.permissive ?: false))
                            )
                            addCommand(
                                CommandBuilder(cliCommand = "root").apply {
                                    // A null or empty root directory sends the builder's "no"
                                    // flag; otherwise the directory is sent. The !! is reached
                                    // only when the directory is non-empty, so sftp and root are
                                    // non-null there.
                                    if (model.sftp?.root?.directory.isNullOrEmpty()) addNoTrueParam() else addParam("directory", model.sftp?.root!!.directory)
                                }
                            )
                        })
                    )
                multi.addCommand(cmd)

                val sshEnable = CommandBuilder(cliCommand = "ip")
                    .addCommand(CommandBuilder(cliCommand = "ssh").apply {
                        // A port that does not parse falls back to 22: "2222" sends 2222, while
                        // null or "abc" sends 22.
                        addParam("port", model.port?.toIntOrNull() ?: 22)
                        addCommand(
                            CommandBuilder(cliCommand = "security-level").apply {
                                // Only an explicit public=true selects "public"; null or false
                                // selects "private". The chosen key is always sent with the value
                                // true.
                                addParam(if(model.securityLevel?.`public` == true) "public" else "private", true)
                            }
                        )

                    })
                multi.addCommand(sshEnable)

                multi.addCommand(SystemConfigSaveCommand())
                it.sendCommand(multi)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()

    /**
     * A smaller version of saveSftp that only changes the SFTP enable flag, with the same rule for
     * the service command and a config save at the end.
     */
    fun saveSftpEnabledStatus(isEnabled: Boolean) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        val multi = MultiCommandBuilder(CommandType.POST)

                        // if sftp was activated
                        if (isEnabled) {
                            multi.addCommand(CommandBuilder(cliCommand = "service")
                                    .addCommand(CommandBuilder(cliCommand = "ssh").addNoFalseParam()))
                        }

                        val cmd = CommandBuilder(cliCommand = "ip")
                                .addCommand(CommandBuilder(cliCommand = "ssh")
                                        .addCommand(CommandBuilder(cliCommand = "sftp").apply {
                                                addCommand(
                                                        CommandBuilder(cliCommand = "enable").addParam("no", !isEnabled)
                                                )
                                            }))
                        multi.addCommand(cmd)
                        // The config save comes after the changes, so it is the last command in
                        // the batch.
                        multi.addCommand(SystemConfigSaveCommand())
                        it.sendCommand(multi)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
}
