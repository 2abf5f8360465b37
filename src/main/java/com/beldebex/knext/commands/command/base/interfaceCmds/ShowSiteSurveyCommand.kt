/*
 * Builds a POST to the site-survey path whose only parameter is the interface name, which may be
 * null.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ShowSiteSurveyCommand(interfaceName: String?): CommandBuilder("", "/rci/show/site-survey", CommandType.POST) {
    init {
        this.addParam("name", interfaceName)
    }
}
