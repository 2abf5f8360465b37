/*
 * Builds a POST request that writes components/auto-update/disable with a "no" parameter, then
 * saves the system configuration; no "/rci/" path is passed to MultiCommandBuilder.
 */
package com.beldebex.knext.commands.command.router.firmware

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class SetFirmwareAutoUpdateStatusCommand(
    isEnable: Boolean
) : MultiCommandBuilder(CommandType.POST) {

    init {
        // isEnable is passed unchanged as the value of no, so true sends no=true under disable and
        // false sends no=false.
        addCommand(
            CommandBuilder("components").addCommand(
                CommandBuilder("auto-update").addCommand(
                    CommandBuilder("disable").addParam("no", isEnable)
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
