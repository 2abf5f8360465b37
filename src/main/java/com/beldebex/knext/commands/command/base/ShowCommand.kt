/*
 * Open builder for show commands, posted to the /rci/ path it sets itself.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

open class ShowCommand : CommandBuilder("show", "/rci/", CommandType.POST)
