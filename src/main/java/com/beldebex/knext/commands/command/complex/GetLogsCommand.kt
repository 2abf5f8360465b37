/*
 * Builds a show request for the log, limited to logSize lines, with the once flag set.
 */
package com.beldebex.knext.commands.command.complex

import com.beldebex.knext.commands.command.base.LogCommand
import com.beldebex.knext.commands.command.base.ShowCommand

internal class GetLogsCommand(logSize: Int) : ShowCommand() {

    init {
        addCommand(LogCommand())

        addParam("max-lines", logSize)
        addParam("once", true)
    }
}
