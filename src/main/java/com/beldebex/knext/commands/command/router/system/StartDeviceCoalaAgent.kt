/*
 * Posts to /rci/ a batch with two commands. The first sets the cloud control2 security-level to
 * public, and the second is a SystemConfigSaveCommand.
 */
package com.beldebex.knext.commands.command.router.system

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class StartDeviceCoalaAgent: MultiCommandBuilder(req = "/rci/", type =  CommandType.POST) {
    init {
        addCommand(
            CommandBuilder("cloud") .addCommand(
                CommandBuilder("control2")
                    .addCommand(
                        CommandBuilder("security-level")
                            .addParam("public", true)
                    )
            )
        )
        // The save command is added after the security-level change, so it comes second in the
        // batch.
        addCommand(SystemConfigSaveCommand())
    }
}
