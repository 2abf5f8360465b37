/*
 * Builds a POST batch for "/rci/" holding one "ip" → "static" command marked with addNoTrueParam
 * and carrying no index or other key, followed by a SystemConfigSaveCommand.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class ClearIpStaticCommand : MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        addCommand(CommandBuilder("ip").addCommand(CommandBuilder("static").addNoTrueParam()))
        addCommand(SystemConfigSaveCommand())
    }
}
