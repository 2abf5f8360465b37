/*
 * Builds a system command posted to the /rci/ path with a reboot subcommand nested under it and no
 * parameters.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.RebootCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

internal class SystemRebootCommand : CommandBuilder("system", "/rci/", CommandType.POST) {

    init {
        addCommand(RebootCommand())
    }
}
