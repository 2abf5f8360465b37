/*
 * Builds a POST batch with one "ip" → "dhcp" → "host" command for the given mac, then a
 * SystemConfigSaveCommand.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class SetConnectedDeviceIpCommand(mac: String?, isFixed: Boolean, ip: String?) : MultiCommandBuilder(CommandType.POST) {
    init {
        val hostCommand = CommandBuilder("host")
        hostCommand.addParam("mac", mac)
        // The ip is set only when isFixed is true and ip is non-empty. Otherwise the host gets the
        // addNoTrueParam marker instead, for example when isFixed is true but ip is null.
        if (isFixed && !ip.isNullOrEmpty()) hostCommand.addParam("ip", ip)
        else hostCommand.addNoTrueParam()

        addCommand(CommandBuilder("ip")
                .addCommand(CommandBuilder("dhcp")
                        .addCommand(hostCommand)
                )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
