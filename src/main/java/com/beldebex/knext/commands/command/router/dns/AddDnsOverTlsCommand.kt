/*
 * Builds one POST request under "/rci/" that adds a DNS-over-TLS upstream from a DnsOverTlsModel
 * and then saves the system configuration, all inside the constructor.
 */
package com.beldebex.knext.commands.command.router.dns

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.dns.DnsOverTlsModel

/**
 * Add DNS over TLS
 * */
class AddDnsOverTlsCommand(param: DnsOverTlsModel) : MultiCommandBuilder(
    "/rci/",
    CommandType.POST
) {

    init {
        addCommand(
            CommandBuilder("dns-proxy").addCommand(
                CommandBuilder(
                    "tls"
                ).addCommand(
                    CommandBuilder("upstream").apply {
                        // address, fqdn and hash are added whatever their value; only interface
                        // and port below are optional.
                        addParam("address", param.address)
                        addParam("fqdn", param.fqdn)
                        addParam("hash", param.hash)
                        if (!param.iFace.isNullOrEmpty()) addParam("interface", param.iFace)
                        // A null or empty port leaves the key out entirely rather than sending an
                        // empty value.
                        if (!param.port.isNullOrEmpty()) addParam("port", param.port)
                    }
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
