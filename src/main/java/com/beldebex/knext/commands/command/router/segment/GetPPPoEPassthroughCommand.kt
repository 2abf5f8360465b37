/*
 * Builds a GET request for the path /rci/pppoe with an empty command name.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class GetPPPoEPassthroughCommand : CommandBuilder("", "/rci/pppoe", CommandType.GET)
