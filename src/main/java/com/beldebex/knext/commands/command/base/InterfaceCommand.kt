/*
 * Open builder for the interface command, posted to /rci/ by the base constructor.
 */
package com.beldebex.knext.commands.command.base

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

open class InterfaceCommand : CommandBuilder("interface")
