/*
 * Builds one POST request that creates a tunnel interface, configures it and then saves the system
 * configuration. The constructor queues sub-commands in a fixed order: the interface is created by
 * name, then given a description, a global IP setting and a tunnel destination, then optional IPv6
 * settings, and last the save. Of ipv4Data only its address is read, as the tunnel destination.
 */
package com.beldebex.knext.commands.command.router.connections

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class Ipv6ToIpv4TunnelCmd : MultiCommandBuilder {

    constructor(
        ifaceName: String,
        useForInternet: Boolean,
        connectionName: String,
        isIpv6SetupSupport: Boolean,
        ipv6Mode: Ipv6.MODE,
        ipv6Data: Ipv6Data,
        ipv4Data: Ipv4Data
    ) : super(CommandType.POST) {

        // The bare create-by-name command is queued ahead of the configuration block that
        // addresses the same ifaceName.
        addCommand(CommandBuilder("interface").addParam("name", ifaceName))
        addCommand(
            CommandBuilder("interface").addCommand(
                CommandBuilder(ifaceName)
                    .addParam("description", connectionName)
                    .addCommand(
                        CommandBuilder("ip").also {
                            // The global setting is written on every call: useForInternet true
                            // sends global with auto, false sends global through addNoTrueParam.
                            if (useForInternet) {
                                it.addCommand(CommandBuilder("global").addParam("auto", true))
                            } else {
                                it.addCommand(CommandBuilder("global").addNoTrueParam())
                            }
                        }
                    )
                    .addCommand(
                        CommandBuilder("tunnel")
                            .addParam("destination", ipv4Data.address)
                    )
            )
        )
        // IPv6 settings are queued only when the device supports them; the first argument here is
        // false, while the OpenConnect builder passes true.
        if (isIpv6SetupSupport)
            this.addCommand(
                InterfaceIpv6Command(
                    false,
                    ifaceName,
                    ipv6Mode,
                    ipv6Data
                )
            )
        // Save is queued last so it follows every configuration step above.
        addCommand(SystemConfigSaveCommand())
    }
}
