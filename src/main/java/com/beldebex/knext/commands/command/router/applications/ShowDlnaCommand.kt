/*
 * Builds a show request posted to /rci/ for the dlna node directly, unlike DlnaCommand, which
 * nests dlna under rc.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ShowDlnaCommand: CommandBuilder("show", "/rci/", CommandType.POST) {

    init {
        addCommand(CommandBuilder("dlna"))
    }
}
