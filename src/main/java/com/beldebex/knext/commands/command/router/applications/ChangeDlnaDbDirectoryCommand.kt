/*
 * Builds a batch posted to /rci/ that sets the DLNA database directory, nested as dlna then
 * db-directory, and then appends a configuration save.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class ChangeDlnaDbDirectoryCommand(dbDirPath: String) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        addCommand(
            CommandBuilder("dlna")
                .addCommand(
                    CommandBuilder("db-directory")
                        .addParam("directory", dbDirPath)
                )
        )

        // The save is added after the directory change, so it comes second in the batch.
        addCommand(SystemConfigSaveCommand())
    }
}
