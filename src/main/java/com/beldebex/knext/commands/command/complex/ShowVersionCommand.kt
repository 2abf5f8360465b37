/*
 * Wraps a version subcommand inside a show command, and the class is visible only within its
 * module.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.base.ShowCommand
import com.beldebex.knext.commands.command.base.VersionCommand

internal class ShowVersionCommand : ShowCommand() {

    init {
        addCommand(VersionCommand())
    }
}
