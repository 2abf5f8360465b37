/*
 * Reads and writes the router's WebDAV server settings for one device, along with the NDNS status
 * and router user list shown next to them. Reads either go through DeviceSystemControlManager or
 * send a GET for the WebDAV show path and parse the JSON reply with Gson. Both writes get a
 * dispatcher from the pool for the same deviceModel, nest an ip, http, webdav command tree inside
 * one POST batch, and append a config-save command. Dispatcher work runs on the io scheduler and
 * results arrive on the Android main thread.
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
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.rc.ip.http.WebdavModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject

/**
 * Every call targets the single deviceModel given at construction, and no state is kept between
 * calls.
 */
class WebDavManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val gson: Gson
) {
    /**
     * Any error from the NDNS lookup is replaced by a model with noNdnsAccess set, so subscribers
     * get a value instead of an error.
     */
    fun getNdns(): Observable<NdnsModel> {
        return deviceSystemControlManager.getNdns(deviceModel)
                .onErrorReturn { NdnsModel(noNdnsAccess = true) }
    }

    /**
     * Sends a GET builder for the WebDAV show path and parses each reply string into WebdavModel
     * with Gson; a parse failure ends the stream with an error.
     */
    fun getWebdav(): Observable<WebdavModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(
                            CommandBuilder("", "/rci/show/rc/ip/http/webdav", CommandType.GET)
                    )
                }
                .map { gson.fromJson(it, WebdavModel::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUsers(): Observable<ArrayList<RouterUserInfo>> {
        return deviceSystemControlManager.getUsers(deviceModel)
    }

    /**
     * Only the first emission of the save stream counts, and if the stream completes without
     * emitting, firstOrError turns that into an error.
     */
    fun saveUser(user: RouterUserInfo): Completable {
        return deviceSystemControlManager.saveUser(deviceModel, user)
                .firstOrError()
                .ignoreElement()
    }

    /**
     * Writes every WebDAV field in one request, so null fields fall back to their off or private
     * form. For example, enable = null sends enable with no = true. The reply stream is cut to its
     * first item and reduced to completion.
     */
    fun saveWebdav(webdavModel: WebdavModel): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                val ipCommand = CommandBuilder("ip")
                val httpCommand = CommandBuilder("http")
                val webdavCommand = CommandBuilder("webdav")
                val enableCommand = CommandBuilder("enable")
                enableCommand.addParam("no", !(webdavModel.enable ?: false))
                webdavCommand.addCommand(enableCommand)
                val permissiveCommand = CommandBuilder("permissive")
                permissiveCommand.addParam("no", !(webdavModel.permissive ?: false))
                webdavCommand.addCommand(permissiveCommand)
                val securityLevel = CommandBuilder("security-level")
                // Only one of public or private is sent, as a flag set to true; a null
                // securityLevel or public = false selects private.
                securityLevel.addParam(if (webdavModel.securityLevel?.public == true) "public" else "private", true)
                webdavCommand.addCommand(securityLevel)
                val root = CommandBuilder("root")
                // A non-empty directory is written as given. A null root, a null directory or an
                // empty string sends root with addNoTrueParam instead, and the !! is reached only
                // after this check passes.
                if (!webdavModel.root?.directory.isNullOrEmpty()) {
                    root.addParam("directory", webdavModel.root!!.directory)
                } else {
                    root.addNoTrueParam()
                }
                webdavCommand.addCommand(root)

                // The nesting order produces the path ip, http, webdav. SystemConfigSaveCommand is
                // added after the ip tree in the same batch, so it follows the change in request
                // order.
                httpCommand.addCommand(webdavCommand)
                ipCommand.addCommand(httpCommand)
                multiCommandBuilder
                    .addCommand(ipCommand)
                    .addCommand(SystemConfigSaveCommand())
                dispatcher.sendCommand(
                    multiCommandBuilder
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Touches only the enable node of the same tree that saveWebdav builds: isEnabled = false
     * sends enable with no = true, still followed by the config-save command.
     */
    fun saveWebdavEnabledStatus(isEnabled: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder(CommandType.POST)
                val ipCommand = CommandBuilder("ip")
                val httpCommand = CommandBuilder("http")
                val webdavCommand = CommandBuilder("webdav")
                val enableCommand = CommandBuilder("enable")
                enableCommand.addParam("no", !isEnabled)
                webdavCommand.addCommand(enableCommand)
                httpCommand.addCommand(webdavCommand)
                ipCommand.addCommand(httpCommand)
                multiCommandBuilder
                    .addCommand(ipCommand)
                    .addCommand(SystemConfigSaveCommand())
                dispatcher.sendCommand(
                    multiCommandBuilder
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }
}
