/*
 * Reads stats for, deletes and saves one named interface on the device held in deviceModel, which
 * is fixed at construction. getStat and deleteIface pass through to DeviceInterfacesControlManager
 * and reduce its stream to a single result. save builds one POST batch in a fixed order:
 * authentication reset, then interface block, then IPv4, then optional IPv6, then a config save.
 * That batch goes through the dispatcher that ICommandDispatchersPool returns for the same
 * deviceModel.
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

class L2TPManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val commandDispatchersPool: ICommandDispatchersPool
) {
    /**
     * singleOrError turns the stats stream for ifaceId into a Single that fails if the stream ends
     * without emitting a model.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> {
        return deviceInterfacesControlManager.getInterfaceStat(deviceModel, ifaceId).singleOrError()
    }

    /**
     * Only the first emission of the delete stream counts. firstOrError fails if the stream ends
     * empty, and ignoreElement leaves callers with just completion or error.
     */
    fun deleteIface(ifaceId: String): Completable {
        return deviceInterfacesControlManager.deleteInterface(deviceModel, ifaceId, false)
            .firstOrError()
            .ignoreElement()
            .composeBase()
    }

    /**
     * Every parameter is required except useForInternetOldState, which defaults to false. A caller
     * that omits it gets global auto when useForInternet is true, and no global entry when it is
     * false.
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
        // One POST batch collects every command below in the order it is added, and is sent whole
        // at the end.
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

        // It is queued first, so the reset precedes the authentication block built later in this
        // batch.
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
                                    // When tcpMss is true, adjust-mss gets pmtu set to true. When
                                    // it is false, adjust-mss is built with addNoTrueParam
                                    // instead.
                                    if (tcpMss) {
                                        addParam("pmtu", true)
                                    } else {
                                        addNoTrueParam()
                                    }
                                }
                            )
                        }
                    )
                    // A global entry is added only when the internet flag changes. Old true and
                    // new false gives global with addNoTrueParam, old false and new true gives
                    // global auto true, and equal states add nothing.
                    if (useForInternetOldState && !useForInternet) {
                        addCommand(CommandBuilder("global").addNoTrueParam())
                    } else if (!useForInternetOldState && useForInternet) {
                        addCommand(CommandBuilder("global").addParam("auto", true))
                    }
                    // The MTU text is sent unchanged, so "1400" becomes mtu "1400". An empty
                    // string is instead sent as an mtu subcommand built with addNoTrueParam.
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
                    // AUTO adds no algorithm entry. Any other choice adds a param named by its
                    // code, set to true.
                    if (selectedAuthentication != PppAuthAlgorithm.AUTO) {
                        addParam(selectedAuthentication.code, true)
                    }
                    addParam("identity", userName)
                    // An empty password is never sent as a value. It becomes a password subcommand
                    // built with addNoTrueParam.
                    if (password.isNotEmpty()) {
                        addParam("password", password)
                    } else {
                        addCommand(
                            CommandBuilder("password").addNoTrueParam()
                        )
                    }
                }
            )
            // The up entry carries no set to the negated flag. isActive true sends no false, and
            // isActive false sends no true.
            addCommand(
                CommandBuilder("up").addParam("no", !isActive)
            )
            // The schedule follows the password rule: a blank id becomes a schedule subcommand
            // built with addNoTrueParam.
            if (selectedScheduleId.isNotEmpty()) {
                addParam("schedule", selectedScheduleId)
            } else {
                addCommand(CommandBuilder("schedule").addNoTrueParam())
            }
        }
        commandInterface.addCommand(commandIface)
        commandBuilder.addCommand(commandInterface)
        // IPv4 addressing is a separate command, queued after the interface block.
        commandBuilder.addCommand(InterfaceIpv4Command(ifaceName, ipv4Mode, ipv4Data, true))
        // IPv6 settings are sent only when IPv6 setup is supported, the same flag given to the
        // IPv6CP step.
        if (isIpv6SetupSupport) {
            commandBuilder.addCommand(
                InterfaceIpv6Command(true, ifaceName, ipv6Mode, ipv6Data)
            )
        }
        commandBuilder.addCommand(SystemConfigSaveCommand())
        // The dispatcher for deviceModel sends the whole batch. firstOrError keeps the first reply
        // and fails on an empty stream, and ignoreElement reduces it to success or error.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(commandBuilder)
        }.firstOrError()
            .ignoreElement()
            .composeBase()
    }
}
