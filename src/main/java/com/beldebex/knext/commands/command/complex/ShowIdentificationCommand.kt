/*
 * Wraps an identification builder inside a show command and adds nothing else.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.base.ShowCommand

class ShowIdentificationCommand : ShowCommand() {

    init {
        addCommand(IdentificationCommand())
    }
}
