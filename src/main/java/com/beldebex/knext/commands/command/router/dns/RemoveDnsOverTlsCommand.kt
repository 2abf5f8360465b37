/*
 * Builds a POST request under "/rci/" for the dns-proxy/tls/upstream node named by address and
 * optional port, marks it with addNoTrueParam, then saves the system configuration.
 */
package com.beldebex.knext.commands.command.router.dns

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class RemoveDnsOverTlsCommand(
    address: String,
    port: String = ""
) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("dns-proxy").addCommand(
                CommandBuilder("tls").addCommand(
                    CommandBuilder("upstream").apply {
                        addParam("address", address)
                        // port defaults to "", and an empty port is not sent, so in that case only
                        // the address identifies the upstream.
                        if (port.isNotEmpty()) addParam("port", port)
                        addNoTrueParam()
                    }
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
