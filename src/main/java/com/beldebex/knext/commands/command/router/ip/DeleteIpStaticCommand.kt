/*
 * Builds a POST batch with one "ip" → "static" command carrying the given index and the
 * addNoTrueParam marker, then a SystemConfigSaveCommand. Unlike the "/rci/" commands here, it uses
 * the MultiCommandBuilder constructor that takes no path.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class DeleteIpStaticCommand(index: String?) : MultiCommandBuilder(CommandType.POST) {
    init {
        addCommand(
                CommandBuilder("ip")
                        .addCommand(
                                CommandBuilder("static")
                                        .addParam("index", index)
                                        .addNoTrueParam()
                        )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
