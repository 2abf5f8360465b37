/*
 * Builds a POST request that sets the auto-update channel to the given sandbox string and then
 * saves the configuration. No "/rci/" path is passed to MultiCommandBuilder, and the save step is
 * written out inline instead of using SystemConfigSaveCommand.
 */
package com.beldebex.knext.commands.command.router.firmware

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class ChangeAutoUpdateSandboxCommand(
    sandbox: String
) : MultiCommandBuilder(CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("components").addCommand(
                CommandBuilder("auto-update").addParam("channel", sandbox)
            )
        )
        addCommand(
            CommandBuilder("system").addCommand(
                CommandBuilder("configuration").addParam("save", true)
            )
        )
    }
}
