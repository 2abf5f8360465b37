/*
 * Sends one POST batch with two commands, a factory reset of the system configuration followed by
 * a system reboot.
 */
package com.beldebex.knext.commands.command.router.system

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class SystemResetCommand : MultiCommandBuilder(
    type =  CommandType.POST
){
    init {
        addCommand(
            CommandBuilder("system")
                .addCommand(
                    CommandBuilder("configuration")
                        .addCommand(CommandBuilder("factory-reset"))
                )
        )
        // The reboot is added after factory-reset, so it is the second command in the batch.
        addCommand(
            CommandBuilder("system")
                .addCommand(CommandBuilder("reboot"))
        )
    }
}
