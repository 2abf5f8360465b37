/*
 * Reads and writes the router's PPTP VPN server settings through the command dispatcher that the
 * pool gives for the injected device. Reads either go through the device control manager's service
 * state or send a GET to an /rci/show path and parse the JSON with Gson. Writes put several
 * commands into one POST multi-command and always append a config save as the last entry. Every
 * chain except getUsers subscribes on the IO scheduler and delivers results on the Android main
 * thread.
 */
package com.beldebex.knext.managers.applications

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.show.rc.PptpVpnServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PptpManager @Inject constructor(private val deviceModel: DeviceModel,
                                      private val commandDispatchersPool: ICommandDispatchersPool,
                                      private val deviceSystemControlManager: DeviceSystemControlManager,
                                      private val gson: Gson) {

    /**
     * Emits whether the VPN server service is on, as reported by the device's service state; a
     * missing (null) vpnServer value is treated as false.
     */
    fun getAppEnableStatus() =
            deviceSystemControlManager.getRcService(deviceModel)
                    .map { it.vpnServer ?: false }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends a GET with an empty CLI command to the vpn-server show path and maps each JSON reply
     * into a PptpVpnServerModel with Gson.
     */
    fun getPptp(): Observable<PptpVpnServerModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher -> dispatcher.sendCommand(CommandBuilder(cliCommand = "", path = "/rci/show/rc/vpn-server", type = CommandType.GET)) }
                    .map { gson.fromJson(it, PptpVpnServerModel::class.java) as PptpVpnServerModel }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits true when NAT for the VPN is configured, judged from the array returned by the ip/nat
     * show path.
     */
    fun getNatEnabledStatus() =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher -> dispatcher.sendCommandGetArray(CommandBuilder(cliCommand = "", path = "/rci/show/rc/ip/nat", type = CommandType.GET)) }
                    .map {
                        var nat = false
                        // Scans for the first element that is a JSON object containing a "vpn" key
                        // and stops there. For example, an array whose second object has a "vpn"
                        // key gives true, while an empty array or one with only other keys gives
                        // false.
                        for (dto in it) {
                            if (dto.isJsonObject && dto.asJsonObject.keySet().contains("vpn")) {
                                nat = true
                                break
                            }
                        }
                        nat
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Passes the device's user list through unchanged and prints any error's stack trace; no
     * schedulers are set here.
     */
    fun getUsers() =
        deviceSystemControlManager.getUsers(deviceModel)
            .doOnError { it.printStackTrace() }

    /**
     * Builds one POST multi-command in this order: service toggle, vpn-server settings, NAT
     * toggle, then config save. It sends the batch and completes after the first response,
     * dropping its content.
     */
    fun save(isActive: Boolean, multiLogin: Boolean, mppe: Boolean, nat: Boolean, poolStart: String, poolSize: String, iFace: String, users: List<UserModel>)
            = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                val multi = MultiCommandBuilder(CommandType.POST)
                multi.addCommand(CommandBuilder(cliCommand = "service")
                        .addCommand(CommandBuilder(cliCommand = "vpn-server").apply {
                            // The "no" parameter is the inverse of the requested state, so
                            // isActive true sends no=false.
                            addParam("no", !isActive)
                        }))


                val builder = CommandBuilder(cliCommand = "vpn-server").apply {
                    addParam("interface", iFace)

                    val builderRange = CommandBuilder("pool-range").apply {
                        addParam("begin", poolStart)
                        addParam("size", poolSize)
                    }
                    addCommand(builderRange)

                    addParam("multi-login", multiLogin)
                    // The flag is inverted, so mppe true sends mppe-optional=false.
                    addParam("mppe-optional", !mppe)

                    // A static-ip block is only added when users are given; an empty list leaves
                    // static-ip out of the batch.
                    if(users.isNotEmpty()) {
                        val usersBuilder = CommandBuilder("static-ip")
                        users.forEach { model ->
                            CommandBuilder(cliCommand = model.user.name).apply {
                                // A user with an address gets an address parameter; a user with an
                                // empty address gets the builder's "no" flag instead.
                                if (model.address.isNotEmpty()) addParam("address", model.address) else addNoTrueParam()
                            }.also { usersBuilder.addCommand(it) }
                        }
                        addCommand(usersBuilder)
                    }
                }
                multi.apply { addCommand(builder) }

                // NAT for the VPN follows the same inversion: nat true sends no=false under ip nat
                // vpn.
                CommandBuilder(cliCommand = "ip").apply {
                    addCommand(
                            CommandBuilder(cliCommand = "nat").apply {
                                addCommand(CommandBuilder(cliCommand = "vpn").apply {
                                    addParam("no", !nat)
                                })
                            }
                    )
                }.also { multi.addCommand(it) }

                // save config after all changes
                multi.addCommand(SystemConfigSaveCommand())
                it.sendCommand(multi)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()

    /**
     * Changes only the service on/off state, followed by a config save, and completes after the
     * first response.
     */
    fun changeActiveStatus(isActive: Boolean) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        val multi = MultiCommandBuilder(CommandType.POST)
                        multi.addCommand(CommandBuilder(cliCommand = "service")
                                .addCommand(CommandBuilder(cliCommand = "vpn-server").apply {
                                    addParam("no", !isActive)
                                }))
                        multi.addCommand(SystemConfigSaveCommand())
                        it.sendCommand(multi)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrError()
                    .ignoreElement()
}
