/*
 * Builds a POST multi-command to /rci that sets the security-level under cloud control2 to
 * private, then saves the system configuration.
 */
package com.beldebex.knext.commands.command.router.system

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class StopDeviceCoalaAgent : MultiCommandBuilder("/rci", CommandType.POST) {
    init {
        this.addCommand(CommandBuilder("cloud")
            .addCommand(CommandBuilder("control2")
                .addCommand(CommandBuilder("security-level")
                    .addParam("private", true)))
        )
        // The save command is added second, after the security-level change.
        this.addCommand(SystemConfigSaveCommand())
    }
}
