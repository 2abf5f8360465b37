/*
 * Builds a POST request under "/rci/" for the dns-proxy/https/upstream node named by its url,
 * marks it with addNoTrueParam and follows it with a system configuration save.
 */
package com.beldebex.knext.commands.command.router.dns

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class RemoveDnsOverHttpsCommand(
    url: String
) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("dns-proxy").addCommand(
                CommandBuilder("https").addCommand(
                    CommandBuilder("upstream").apply {
                        // Only the url is sent; the format, hash and interface used when adding an
                        // upstream are not part of this request.
                        addParam("url", url)
                        addNoTrueParam()
                    }
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
