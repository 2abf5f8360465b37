/*
 * Single POST command to "/rci/webhelp/release-notes" carrying version, locale and channel as
 * parameters, all set in the constructor.
 */
package com.beldebex.knext.commands.command.router.firmware

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ReleaseNotesCommand(
    version: String,
    locale: String,
    channel: String
) : CommandBuilder("", "/rci/webhelp/release-notes", CommandType.POST) {

    init {
        addParam("version", version)
        addParam("locale", locale)
        addParam("channel", channel)
    }
}
