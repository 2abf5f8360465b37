/*
 * Builds a "ping-check" command whose only child is a "profile" builder, which in turn holds a
 * builder named after the PingCheck's profile. The check type decides what that innermost builder
 * carries.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType

/**
 * Ping Check Command
 *
 */

class PingCheckCommand(pingCheck: PingCheck) : CommandBuilder("ping-check") {
    init {
        pingCheckCommand(pingCheck)
    }

    private fun pingCheckCommand(pingCheck: PingCheck) {
        // Throws NullPointerException when profile is null, before any child is added.
        val pingCommand = CommandBuilder(pingCheck.profile!!).apply {
            // AUTO only negates; ICMP, TCP and TLS set host, interval, mode and fail count; OFF
            // leaves the builder empty, yet it is still added.
            when (pingCheck.pingCheckType) {
                PingCheckType.AUTO -> addParam("no", true)
                PingCheckType.ICMP,
                PingCheckType.TCP,
                PingCheckType.TLS -> {
                    addParams("host", pingCheck.host)
                    addCommand(CommandBuilder("update-interval").addParam("seconds", pingCheck.updateInterval))
                    addParam("mode", pingCheck.mode)
                    addCommand(CommandBuilder("max-fails").addParam("count", pingCheck.maxFails))
                    // The port is sent only for TCP, never for ICMP or TLS.
                    if (pingCheck.pingCheckType == PingCheckType.TCP) addParam("port", pingCheck.port)
                }
                PingCheckType.OFF -> {}
            }
        }

        addCommand(CommandBuilder("profile").addCommand(pingCommand))
    }
}
