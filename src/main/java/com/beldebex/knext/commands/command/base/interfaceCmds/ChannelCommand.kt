/*
 * Describes a GET request to the channel path of the named interface, with an empty command name.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ChannelCommand(interfaceName:String):CommandBuilder("","/rci/interface/channel?name=$interfaceName",CommandType.GET)
