/*
 * Describes a GET request for the WPS pin of the named interface, with an empty command name.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class GetWpsPinCommand(interfaceName:String):CommandBuilder("","/rci/show/interface/wps/pin?name=$interfaceName",CommandType.GET)
