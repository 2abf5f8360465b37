/*
 * Handles the OpenConnect server on one router: its enabled status, stored configuration, runtime
 * state, and changes to them. Reads send GET requests to REST paths through the device dispatcher
 * and parse the raw responses with Gson into models. Lookups of users, interfaces and KeenDNS
 * configuration are forwarded to other managers. Most chains pass through composeBase, and the
 * Single and Completable results keep only the first emission.
 */
package com.beldebex.knext.managers.applications

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.applications.OCServerCmd
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ShowOCServerModel
import com.beldebex.knext.models.show.rc.OCServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class OpenConnectManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val gson: Gson,
        private val keenDnsManager: KeenDnsManager
) {
    /**
     * A null ocServer flag in the service model is read as disabled.
     */
    fun getAppEnableStatus(): Observable<Boolean> = deviceSystemControlManager.getRcService(deviceModel).map { it.ocServer ?: false }.composeBase()

    /**
     * Uses an empty command name with an explicit path, here the rc (stored configuration) view.
     * Only the first parsed response is kept.
     */
    fun getModel(): Single<OCServerModel> = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/oc-server", CommandType.GET)) }
            .map { gson.fromJson(it, OCServerModel::class.java) }
            .composeBase()
            .firstOrError()

    /**
     * Same request pattern on the show path, but the result stays an Observable, so each response
     * the dispatcher emits is parsed into its own model.
     */
    fun getShowModel(): Observable<ShowOCServerModel> = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/oc-server", CommandType.GET)) }
            .map { gson.fromJson(it, ShowOCServerModel::class.java) }
            .composeBase()

    fun getKeenDnsConfiguration(): Single<KeenDnsManager.KeenDnsConfigurationModel> = keenDnsManager.getKeenDnsConfiguration()
    /**
     * Keeps only the first interface list and errors if none is emitted.
     */
    fun getIFaceList(): Single<InterfacesList> = deviceInterfacesControlManager.getInterfaces(deviceModel).composeBase().firstOrError()
    /**
     * Errors are printed and still propagated. composeBase is not applied here.
     */
    fun getUsers(): Observable<ArrayList<RouterUserInfo>> = deviceSystemControlManager.getUsers(deviceModel).doOnError { it.printStackTrace() }

    /**
     * All form values go into one OCServerCmd, which builds the request itself. Completion comes
     * from the first response, and its body is discarded.
     */
    fun save(
            nat: Boolean,
            multiLogin: Boolean,
            poolSize: String,
            poolStart: String,
            iface: String,
            camouflage: Boolean,
            userList: List<OCUser>
    ): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(OCServerCmd(nat, multiLogin, poolSize, poolStart, iface, camouflage, userList)) }
            .composeBase()
            .firstOrError()
            .ignoreElement()

    /**
     * Changes only config.enable, then saves the system config in the same POST batch. Other
     * server settings are not sent.
     */
    fun changeActiveStatus(isActive: Boolean): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // Batching puts the toggle and the save into a single sendCommand call,
                        // with the save last.
                        val multiCommand = MultiCommandBuilder(CommandType.POST)
                        multiCommand.addCommand(
                                CommandBuilder("oc-server")
                                        .addCommand(CommandBuilder("config")
                                                .addParam("enable", isActive)
                                        )
                        )
                        multiCommand.addCommand(SystemConfigSaveCommand())
                        it.sendCommand(multiCommand)
                    }
                    .composeBase()
                    .firstOrError()
                    .ignoreElement()
}
