/*
 * Builds a POST command to /rci/show whose root has an empty name and nests internet, then status,
 * beneath it.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ShowInternetStatus : CommandBuilder("", "/rci/show", CommandType.POST) {
    init {
        this.addCommand(
                CommandBuilder("internet")
                        .addCommand(CommandBuilder("status"))
        )
    }
}
