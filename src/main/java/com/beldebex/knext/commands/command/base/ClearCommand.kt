/*
 * Builds a command named clear through the CommandBuilder base constructor.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class ClearCommand : CommandBuilder("clear")
