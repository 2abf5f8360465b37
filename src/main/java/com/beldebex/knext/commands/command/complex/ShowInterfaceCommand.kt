/*
 * Builds a show request posted to the /rci/ path with an interface subcommand that can carry
 * details set to yes.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ShowInterfaceCommand (val isSupportDetailsParam: Boolean = false) : CommandBuilder("show", "/rci/", CommandType.POST) {

    init {
        val command = InterfaceCommand()
        // The details param is added only when isSupportDetailsParam is true, and it is left out
        // by default.
        if (isSupportDetailsParam) {
            command.addParam("details", "yes")
        }
        addCommand(command)
    }
}
