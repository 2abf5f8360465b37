/*
 * Wraps a system subcommand inside a show command with no parameters of its own.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.base.ShowCommand
import com.beldebex.knext.commands.command.base.SystemCommand

class ShowSystemCommand : ShowCommand() {

    init {
        addCommand(SystemCommand())
    }
}
