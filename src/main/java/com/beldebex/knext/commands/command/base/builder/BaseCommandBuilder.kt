/*
 * Base for command builders; req and type are lateinit, so every subclass constructor must set
 * them before build or a caller reads them.
 */
package com.beldebex.knext.commands.command.base.builder

import com.beldebex.knext.commands.command.CommandType

abstract class BaseCommandBuilder {
    lateinit var req: String
    lateinit var type: CommandType

    abstract fun build(): Command
}
