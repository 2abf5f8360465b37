/*
 * Joins a command's request, type and JSON request path with " | " into one string for log lines.
 */
package com.beldebex.knext.helpers.ktExtensions.commandBuilder

import com.beldebex.knext.commands.command.base.builder.Command

fun Command.getCmdDetailsForLog(): String {
    return "${this.req} | ${this.type} | ${this.reqPathFromJson}"
}
