/*
 * Builds one POST request under "/rci/" that adds a DNS-over-HTTPS upstream from a
 * DnsOverHttpsModel and then saves the system configuration. The init block nests the dns-proxy,
 * https and upstream builders and fills the upstream node, so the whole request is ready once the
 * object is constructed.
 */
package com.beldebex.knext.commands.command.router.dns

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel

class AddDnsOverHttpsCommand(
    param: DnsOverHttpsModel
) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("dns-proxy").addCommand(
                CommandBuilder("https").addCommand(
                    CommandBuilder("upstream").apply {
                        addParam("url", param.url)
                        addParam("format", param.format)
                        addParam("hash", param.hash)
                        // The interface key is sent only when the model's value is neither null
                        // nor empty; url, format and hash are always added.
                        if (!param.iFace.isNullOrEmpty()) addParam("interface", param.iFace)
                    }
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
