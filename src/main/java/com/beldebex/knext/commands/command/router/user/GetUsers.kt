/*
 * Describes a plain GET on the /rci/user path with an empty command name; the class adds nothing
 * else.
 */
package com.beldebex.knext.commands.command.router.user

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class GetUsers: CommandBuilder("", "/rci/user", CommandType.GET)
