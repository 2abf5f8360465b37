/*
 * Builds a GET for information about one interface, with the interface name inserted directly into
 * the query string.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ShowInterfaceInfoCommand(interfaceName: String):
                CommandBuilder("", "/rci/show/interface?name=$interfaceName", CommandType.GET)
