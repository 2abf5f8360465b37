/*
 * Builds a POST batch for "/rci/" that adds one name server under "ip", then appends a
 * SystemConfigSaveCommand. The server is sent as a one-element "name-server" list holding domain,
 * interface, address and port.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.ip.NameServerModel

class AddNameServerCommand(param: NameServerModel) :
        MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        addCommand(
                CommandBuilder("ip").addParamsList(
                        "name-server",
                        listOf(
                                CommandBuilder()
                                        .addParam("domain", param.domain)
                                        .addParam("interface", param.iFaceName)
                                        .addParam("address", param.address)
                                        .addParam("port", param.port ?: "")
                        )
                )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
