/*
 * Lets a multi-command builder take a query path directly:
 * CommandBuilder.addCommandBuilderTreeFromQueryPath turns the path into a builder tree, which is
 * added as one command, and addCommand's result is returned for chaining.
 */
package com.beldebex.knext.helpers.ktExtensions.commandBuilder

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

fun MultiCommandBuilder.addCommandBuilderTreeFromQueryPath(
    path: String
): MultiCommandBuilder = this.addCommand(CommandBuilder.addCommandBuilderTreeFromQueryPath(path))
