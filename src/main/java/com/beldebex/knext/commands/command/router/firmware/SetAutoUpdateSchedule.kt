/*
 * Builds a POST request under "/rci/" that either sets or clears the components/auto-update
 * schedule, then saves the system configuration.
 */
package com.beldebex.knext.commands.command.router.firmware

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class SetAutoUpdateSchedule(
    scheduleId: String = ""
) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("components").addCommand(
                CommandBuilder("auto-update").apply {
                    // The default empty scheduleId takes this branch: a nested schedule node
                    // marked with addNoTrueParam is sent instead of a schedule parameter.
                    if (scheduleId.isEmpty()) {
                        addCommand(
                            CommandBuilder("schedule").addNoTrueParam()
                        )
                    } else {
                        // A non-empty id is sent as a plain schedule parameter directly on the
                        // auto-update node.
                        addParam("schedule", scheduleId)
                    }
                }
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
