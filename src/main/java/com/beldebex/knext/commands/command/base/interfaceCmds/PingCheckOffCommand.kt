/*
 * Builds an InterfaceCommand nesting profileName, then ping-check, then a profile setting, so the
 * ping-check profile on that interface profile is set or removed.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType

class PingCheckOffCommand(profileName: String, pingCheck: PingCheck) : InterfaceCommand() {
    init {
        secondPingCheckCommand(profileName, pingCheck)
    }

    private fun secondPingCheckCommand(profileName: String, pingCheck: PingCheck) {
        val pingCheckCommand = CommandBuilder("ping-check")
        // OFF adds a nested "profile" builder with no=true, AUTO points to the profile named
        // "default", and the other types pass pingCheck.profile unchanged.
        when (pingCheck.pingCheckType) {
            PingCheckType.OFF -> pingCheckCommand.addCommand(CommandBuilder("profile").addParam("no", true))
            PingCheckType.AUTO -> pingCheckCommand.addParam("profile", "default")
            PingCheckType.ICMP,
            PingCheckType.TCP,
            PingCheckType.TLS -> pingCheckCommand.addParam("profile", pingCheck.profile)
        }

        addCommand(CommandBuilder(profileName).addCommand(pingCheckCommand))

    }
}
