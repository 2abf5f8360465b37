/*
 * Posts system with a nested configuration child holding save=true, giving
 * {"system":{"configuration":{"save":true}}} before rendering.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SystemConfigSaveCommand : CommandBuilder("system") {
    init {
        addCommand(CommandBuilder("configuration").addParam("save", true))
    }
}
