/*
 * Builds a show request posted to /rci/ for the dlna node nested under rc, giving the chain show,
 * rc, dlna.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class DlnaCommand: CommandBuilder("show", "/rci/", CommandType.POST) {

    init {
        addCommand(CommandBuilder("rc")
                .addCommand(CommandBuilder("dlna")))
    }
}
