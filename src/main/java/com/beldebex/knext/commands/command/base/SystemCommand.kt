/*
 * Builder for the system command, sent as a GET to /rci/.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SystemCommand : CommandBuilder("system", "/rci/", CommandType.GET)
