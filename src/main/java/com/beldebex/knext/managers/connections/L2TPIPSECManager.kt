/*
 * Manages one L2TP/IPsec VPN interface on the router held in deviceModel. Stats and deletion are
 * delegated to DeviceInterfacesControlManager. save builds a single POST batch with the PPP,
 * tunnel, IPsec and schedule settings, then IPv4 and optional IPv6 address commands, then a config
 * save. It sends the batch through the device's dispatcher from the pool. Unlike the IKEv2 save,
 * it returns a Completable, so callers get no command response.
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

class L2TPIPSECManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val commandDispatchersPool: ICommandDispatchersPool
) {

    /**
     * Fails with an error when the stat stream is empty or emits more than one item.
     */
    fun getStat(ifaceId: String): Single<IFaceStatModel> =
        deviceInterfacesControlManager
            .getInterfaceStat(deviceModel, ifaceId)
            .singleOrError()

    /**
     * Only completion or an error reaches the caller. The delete result's value is discarded.
     */
    fun deleteIface(ifaceId: String): Completable =
        deviceInterfacesControlManager
            .deleteInterface(deviceModel, ifaceId, false)
            .firstOrError()
            .ignoreElement()
            .composeBase()

    /**
     * useForInternetOldState can only be left at its default by callers who name the later
     * arguments. isIpv6SetupSupport controls both the ipv6cp handling and whether the IPv6 address
     * command is added at all.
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
        psk: String,
        mtu: String,
        tcpMss: Boolean,
        selectedAuthentication: PppAuthAlgorithm,
        selectedScheduleId: String,
        selectedVia: String,
        isIpv6SetupSupport: Boolean,
        ipv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,
        ipv4Mode: Ip.IpConfigMode,
        ipv4Data: Ipv4Data,
    ): Completable {
        // Entry order is: authentication clear, interface settings, IPv4 command, IPv6 command
        // when enabled, system config save.
        val builder = MultiCommandBuilder(CommandType.POST)

        builder
            .addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(ifaceName).addCommand(
                        CommandBuilder("authentication").addNoTrueParam()))
            ).addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(ifaceName)
                        .addParam("description", connectionName)
                        .addParam("peer", address)
                        .addCommand(
                            CommandBuilder("connect")
                                .addParam("via", selectedVia)
                                .addNoFalseParam()
                        )
                        .addParams("role", listOf("misc"))
                        .addCommand(
                            CommandBuilder("ip")
                                .addCommand(
                                    CommandBuilder("tcp")
                                        .addCommand(
                                            CommandBuilder("adjust-mss")
                                                .apply {
                                                    // tcpMss true sets pmtu=true on adjust-mss. false
                                                    // applies addNoTrueParam to adjust-mss.
                                                    if (tcpMss) {
                                                        addParam("pmtu", true)
                                                    } else {
                                                        addNoTrueParam()
                                                    }
                                                }
                                        )
                                )
                                .apply {
                                    // "global" is touched only on a state change. old=true,
                                    // new=false sends addNoTrueParam. old=false, new=true sends
                                    // auto=true. Equal flags send nothing.
                                    if (useForInternetOldState && !useForInternet) {
                                        addCommand(
                                            CommandBuilder("global").addNoTrueParam()
                                        )
                                    } else if (!useForInternetOldState && useForInternet) {
                                        addCommand(
                                            CommandBuilder("global").addParam("auto", true)
                                        )
                                    }

                                    // An empty mtu, for example "", writes an "mtu" child with
                                    // addNoTrueParam instead of a blank value.
                                    if (mtu.isNotEmpty()) {
                                        addParam("mtu", mtu)
                                    } else {
                                        addCommand(
                                            CommandBuilder("mtu").addNoTrueParam()
                                        )
                                    }
                                }
                        )
                        .addIpv6cpParamOrRemoveCommand(isIpv6SetupSupport,ipv6Mode)
                        .addCommand(
                            CommandBuilder("authentication")
                                .apply {
                                    // PppAuthAlgorithm.AUTO adds no algorithm flag. Any other
                                    // value uses its code as the parameter name, set to true.
                                    if (selectedAuthentication != PppAuthAlgorithm.AUTO) {
                                        addParam(selectedAuthentication.code, true)
                                    }
                                }
                                .addParam("identity", userName)
                                .apply {
                                    // An empty password is not sent as a blank string. It becomes
                                    // a "password" child with addNoTrueParam.
                                    if (password.isNotEmpty()) {
                                        addParam("password", password)
                                    } else {
                                        addCommand(CommandBuilder("password").addNoTrueParam())
                                    }
                                }
                        )
                        .addCommand(CommandBuilder("up").addParam("no", !isActive))
                        .addCommand(
                            CommandBuilder("ipsec")
                                .addCommand(
                                    CommandBuilder("preshared-key").addParam("key", psk)
                                )
                        )
                        .apply {
                            // A non-empty selectedScheduleId sets the schedule. An empty one
                            // applies addNoTrueParam to a "schedule" child.
                            if (selectedScheduleId.isNotEmpty()) {
                                addParam("schedule", selectedScheduleId)
                            } else {
                                addCommand(
                                    CommandBuilder("schedule").addNoTrueParam()
                                )
                            }
                        }
                )
            )
            .addCommand(InterfaceIpv4Command(ifaceName, ipv4Mode, ipv4Data, true))
            .apply {
                // When IPv6 setup is unsupported, the IPv6 address command is left out of the
                // batch.
                if (isIpv6SetupSupport) {
                    addCommand(InterfaceIpv6Command(true, ifaceName, ipv6Mode, ipv6Data))
                }
            }
            .addCommand(SystemConfigSaveCommand())
        // ignoreElement discards the first MultiCommandResponse, so only success or failure of the
        // send reaches the caller.
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(builder)
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()
    }

}
