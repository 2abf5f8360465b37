/*
 * Builder for the log command, posted to /rci/ by the base constructor.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class LogCommand : CommandBuilder("log")
