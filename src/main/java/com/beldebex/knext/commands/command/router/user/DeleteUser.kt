/*
 * Builds one POST that removes the named user and then saves the system configuration, as two
 * sibling commands in one MultiCommandBuilder.
 */
package com.beldebex.knext.commands.command.router.user

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class DeleteUser(userName: String?): MultiCommandBuilder(CommandType.POST) {

    init {
        // userName!! throws NullPointerException on a null name, so construction fails before any
        // command is added.
        addCommand(CommandBuilder("user")
            .addCommand(CommandBuilder(userName!!)
                .addParam("no", true)
            )
        )
        // The configuration save is added second, after the user removal.
        addCommand(CommandBuilder("system")
            .addCommand(CommandBuilder("configuration")
                .addParam("save", true)
            )
        )
    }
}
