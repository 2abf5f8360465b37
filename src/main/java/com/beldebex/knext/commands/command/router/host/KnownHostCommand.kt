/*
 * Builds a POST request on known/host carrying the name and mac, optionally with no=true, followed
 * by a system configuration save.
 */
package com.beldebex.knext.commands.command.router.host

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

/**
 * Добавление или удаление хоста в/из известных
 * */
class KnownHostCommand(
    name: String?,
    mac: String?,
    isRegister: Boolean
) : MultiCommandBuilder(
    CommandType.POST
) {

    init {
        addCommand(
            CommandBuilder("known").addCommand(
                CommandBuilder("host").apply {
                    addParam("name", name)
                    addParam("mac", mac)
                    // With isRegister false, no is added as true; with isRegister true the key is
                    // left out rather than sent as false.
                    if (!isRegister) addParam("no", true)
                }
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
