/*
 * Reads stats for, deletes and saves one named interface on the device in deviceModel, set at
 * construction. getStat and deleteIface delegate to DeviceInterfacesControlManager and collapse
 * its stream to one outcome. save queues an authentication reset, the interface block, IPv4 and,
 * when supported, IPv6 into one POST batch, and ends with a config save. The batch is sent through
 * the dispatcher ICommandDispatchersPool provides for that same deviceModel.
 */
package com.beldebex.knext.managers.connections

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv4Command
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.addIpv6cpParamOrRemoveCommand
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.PppAuthAlgorithm
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SSTPManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val commandDispatchersPool: ICommandDispatchersPool
) {
    /**
     * The stats stream for ifaceId becomes a Single through singleOrError, which errors if no
     * model is emitted before the stream ends.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> {
        return deviceInterfacesControlManager.getInterfaceStat(deviceModel, ifaceId).singleOrError()
    }

    /**
     * Only the first emission of the delete stream matters. An empty stream makes firstOrError
     * fail, and ignoreElement drops the value so only completion or error remains.
     */
    fun deleteIface(ifaceId: String): Completable {
        return deviceInterfacesControlManager.deleteInterface(deviceModel, ifaceId, false)
            .firstOrError()
            .ignoreElement()
            .composeBase()
    }

    /**
     * Only useForInternetOldState has a default, false. When it is omitted, useForInternet true
     * adds global auto and useForInternet false adds no global entry.
     */
    fun save(
        isActive: Boolean,
        ifaceName: String,
        useForInternetOldState: Boolean = false,
        useForInternet: Boolean,
        connectionName: String,
        address: String,
        userName: String,
        password: String,
        mtu: String,
        tcpMss: Boolean,
        selectedAuthentication: PppAuthAlgorithm,
        selectedScheduleId: String,
        selectedVia: String,

        //ipv6
        isIpv6SetupSupport: Boolean,
        ipv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,

        ipv4Mode: Ip.IpConfigMode,
        ipv4Data: Ipv4Data
    ): Completable {
        // All commands below go into this single POST batch in the order added, and it is
        // dispatched once at the end.
        val commandBuilder = MultiCommandBuilder(CommandType.POST)

        // Clear existing authentication settings before applying the new ones
        val commandIfaceResetAuth = CommandBuilder("interface").addCommand(
            CommandBuilder(ifaceName)
                .addCommand(
                    CommandBuilder("authentication").apply{
                        addNoTrueParam()
                    }
                )
        )

        // Queued before the interface block, so the reset lands ahead of the new authentication
        // settings in the batch.
        commandBuilder.addCommand(commandIfaceResetAuth)


        val commandInterface = CommandBuilder("interface")
        val commandIface = CommandBuilder(ifaceName).apply {
            addParam("description", connectionName)
            addParam("peer", address)
            addCommand(
                CommandBuilder("connect").apply {
                    addParam("via", selectedVia)
                    addNoFalseParam()
                }
            )
            addParams("role", listOf("misc"))
            addCommand(
                CommandBuilder("ip").apply {
                    addCommand(
                        CommandBuilder("tcp").apply {
                            addCommand(
                                CommandBuilder("adjust-mss").apply {
                                    // tcpMss true sets pmtu true on adjust-mss. tcpMss false
                                    // builds adjust-mss with addNoTrueParam.
                                    if (tcpMss) {
                                        addParam("pmtu", true)
                                    } else {
                                        addNoTrueParam()
                                    }
                                }
                            )
                        }
                    )
                    // A global entry appears only on a change of the internet flag. True to false
                    // adds global with addNoTrueParam, false to true adds global auto true, and no
                    // change adds nothing.
                    if (useForInternetOldState && !useForInternet) {
                        addCommand(CommandBuilder("global").addNoTrueParam())
                    } else if (!useForInternetOldState && useForInternet) {
                        addCommand(CommandBuilder("global").addParam("auto", true))
                    }
                    // A non-empty MTU string is passed as is, for example "1500" gives mtu "1500".
                    // Empty text becomes an mtu subcommand built with addNoTrueParam.
                    if (mtu.isNotEmpty()) {
                        addParam("mtu", mtu)
                    } else {
                        addCommand(CommandBuilder("mtu").addNoTrueParam())
                    }
                }
            )
            addIpv6cpParamOrRemoveCommand(
                isIpv6SetupSupport,
                ipv6Mode
            )
            addCommand(
                CommandBuilder("authentication").apply {
                    // AUTO contributes no algorithm entry. Other values add a param named by their
                    // code, set to true.
                    if (selectedAuthentication != PppAuthAlgorithm.AUTO) {
                        addParam(selectedAuthentication.code, true)
                    }
                    addParam("identity", userName)
                    // A blank password is not sent as a value. A password subcommand built with
                    // addNoTrueParam is added instead.
                    if (password.isNotEmpty()) {
                        addParam("password", password)
                    } else {
                        addCommand(
                            CommandBuilder("password").addNoTrueParam()
                        )
                    }
                }
            )
            // no is set to the opposite of isActive. An active connection sends no false, and an
            // inactive one sends no true.
            addCommand(
                CommandBuilder("up").addParam("no", !isActive)
            )
            // A blank schedule id, like a blank password, becomes a schedule subcommand built with
            // addNoTrueParam.
            if (selectedScheduleId.isNotEmpty()) {
                addParam("schedule", selectedScheduleId)
            } else {
                addCommand(CommandBuilder("schedule").addNoTrueParam())
            }
        }
        commandInterface.addCommand(commandIface)
        commandBuilder.addCommand(commandInterface)
        // IPv4 addressing is queued as its own command after the interface block.
        commandBuilder.addCommand(InterfaceIpv4Command(ifaceName, ipv4Mode, ipv4Data, true))
        // IPv6 settings are queued only when IPv6 setup is supported, the same flag passed to the
        // IPv6CP step above.
        if (isIpv6SetupSupport) {
            commandBuilder.addCommand(
                InterfaceIpv6Command(true, ifaceName, ipv6Mode, ipv6Data)
            )
        }
        commandBuilder.addCommand(SystemConfigSaveCommand())
        // The batch goes out through the dispatcher for deviceModel. firstOrError takes the first
        // reply or fails if none comes, and ignoreElement reduces it to success or error.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(commandBuilder)
            }.firstOrError()
            .ignoreElement()
            .composeBase()
    }
}
