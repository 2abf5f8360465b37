/*
 * Builds a POST request to the DSL disconnect-report path, carrying the interface name and an
 * optional no flag.
 */
package com.beldebex.knext.commands.command.router.iFace.dsl.diagnostics

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class DslDisconnectReportCommand(iFaceName: String, no: Boolean? = null): CommandBuilder(
        cliCommand = "", path = "/rci/interface/dsl/disconnect-report",
        type = CommandType.POST
) {
    init {
        addParam("name", iFaceName)
        // The no parameter is sent only when a value is passed; the default null leaves it out.
        no?.let { addParam("no", it) }
    }
}
