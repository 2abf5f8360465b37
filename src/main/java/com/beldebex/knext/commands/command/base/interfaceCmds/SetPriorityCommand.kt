/*
 * Builds a POST to the ip global path whose body carries the interface name, which may be null,
 * and its integer priority.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SetPriorityCommand(interfaceName: String?, priority: Int): CommandBuilder("","/rci/interface/ip/global", CommandType.POST) {
    init {
        addParam("name", interfaceName)
                .addParam("priority", priority)
    }
}
