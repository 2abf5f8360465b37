/*
 * Builds a two-step batch that turns a named service on or off and then saves the configuration.
 * The init block adds the status step first and the save step second, so the save comes after the
 * change in the batch.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

internal class ChangeApplicationActiveStatusCommand(appName: String, isActive: Boolean) : MultiCommandBuilder() {

    init {
        setStatusCommand(appName, isActive)
        saveCommand()
    }

    /**
     * The no param is the inverse of isActive: activating sends no as false, and deactivating
     * sends no as true.
     */
    private fun setStatusCommand(appName: String, isActive: Boolean) {
        addCommand(
            CommandBuilder("service")
                .addCommand(
                    CommandBuilder(appName)
                        .addParam("no", !isActive)
                )
        )
    }

    private fun saveCommand() {
        addCommand(
            CommandBuilder("system")
                .addCommand(
                    CommandBuilder("configuration")
                        .addParam("save", true)
                )
        )
    }
}
