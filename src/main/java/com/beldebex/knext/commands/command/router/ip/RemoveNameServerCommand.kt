/*
 * Builds a POST batch for "/rci/" that sends one "name-server" list entry under "ip", with domain,
 * interface and address plus the addNoTrueParam marker. A SystemConfigSaveCommand follows.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.ip.NameServerModel

class RemoveNameServerCommand(param: NameServerModel) :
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
                                        .addNoTrueParam()
                        )
                )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
