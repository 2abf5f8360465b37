/*
 * Builds one POST request that creates an OpenConnect interface, writes its settings and saves the
 * configuration. The constructor queues sub-commands in order: create by name, one configuration
 * block for the interface, IPv4 settings, optional IPv6 settings, then save. Several settings
 * share one rule: a non-empty value is sent as a parameter, and an empty one is sent as a
 * sub-command of the same name marked with addNoTrueParam. The global IP setting instead depends
 * on both the old and the new internet-use flags.
 */
package com.beldebex.knext.commands.command.router.connections

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv4Command
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class OpenConnectCmd : MultiCommandBuilder {
    constructor(
        ifaceName: String,
        useForInternetOldState: Boolean = false,
        useForInternet: Boolean,
        connectionName: String,
        address: String,
        userName: String,
        password: String,
        mtu: String,
        tcpMss: Boolean,
        selectedScheduleId: String,
        selectedVia: String,
        isIpv6SetupSupport: Boolean,
        ipv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,
        ipv4Mode: Ip.IpConfigMode,
        ipv4Data: Ipv4Data
    ) : super(CommandType.POST
    ) {
        addCommand(CommandBuilder("interface").addParam("name", ifaceName))
        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(ifaceName)
                        //Description
                        .addParam("description", connectionName)
                        //Openconnect
                        .addCommand(CommandBuilder("openconnect")
                                .addCommand(CommandBuilder("upstream").addParam("host", address))
                        )
                        .addCommand(
                            CommandBuilder("openconnect").addCommand(
                                CommandBuilder("connect").addParam("via", selectedVia)
                            )
                        )
                        //Role
                        .addParams("role", listOf("misc"))
                        //IP
                        .addCommand(
                            CommandBuilder("ip")
                                .addCommand(
                                    CommandBuilder("tcp").addCommand(
                                        CommandBuilder("adjust-mss")
                                            .also {
                                                // tcpMss true sends adjust-mss with pmtu; false
                                                // sends adjust-mss through addNoTrueParam.
                                                if (tcpMss)
                                                    it.addParam("pmtu", true)
                                                else it.addNoTrueParam()
                                            }
                                    )
                                )
                                .also {
                                    // global is written only when the flag changes: old true and
                                    // new false gives global with addNoTrueParam, old false and
                                    // new true gives global auto, and equal old and new values add
                                    // no global command at all.
                                    if (useForInternetOldState && !useForInternet)
                                        it.addCommand(CommandBuilder("global").addNoTrueParam())
                                    else if (!useForInternetOldState && useForInternet)
                                        it.addCommand(
                                            CommandBuilder("global").addParam("auto", true)
                                        )
                                }
                                .also {
                                    // mtu is passed on as the given string; an empty string sends
                                    // mtu as a sub-command with addNoTrueParam instead.
                                    if (mtu.isNotEmpty())
                                        it.addParam("mtu", mtu)
                                    else it.addCommand(CommandBuilder("mtu").addNoTrueParam())
                                }
                        )
                        //Authentication
                        .addCommand(
                            CommandBuilder("authentication")
                                .addParam("identity", userName)
                                .also {
                                    // identity is always sent, even when empty, while an empty
                                    // password sends the password sub-command with addNoTrueParam.
                                    if (password.isNotEmpty())
                                        it.addParam("password", password)
                                    else it.addCommand(CommandBuilder("password").addNoTrueParam())
                                }
                        )
                        //Schedule
                        .also {
                            // A non-empty id is sent as the schedule parameter; an empty one sends
                            // schedule with addNoTrueParam.
                            if (selectedScheduleId.isNotEmpty())
                                it.addParam("schedule", selectedScheduleId)
                            else it.addCommand(CommandBuilder("schedule").addNoTrueParam())
                        }
                )
        )
        // IPv4 settings are queued as their own command after the interface block, with false as
        // the last argument.
        addCommand(InterfaceIpv4Command(ifaceName, ipv4Mode, ipv4Data, false))
        //Ipv6 settings
        if (isIpv6SetupSupport)
            this.addCommand(
                InterfaceIpv6Command(
                    true, ifaceName, ipv6Mode, ipv6Data
                )
            )
        // Save is queued last, after the IPv6 step whether or not that step was added.
        addCommand(SystemConfigSaveCommand())
    }
}
