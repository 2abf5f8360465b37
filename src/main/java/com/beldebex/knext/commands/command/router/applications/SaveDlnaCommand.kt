/*
 * Builds a four-step batch that rewrites the DLNA setup from a DlnaInfo and saves it. The init
 * block first sends no for all directories, then port, display name, an optional database
 * directory and the full directory list. After that it sets the service on or off, and finally it
 * saves the configuration.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo

internal class SaveDlnaCommand(dlnaInfo: DlnaInfo) : MultiCommandBuilder() {

    init {
        // The directory clear must stay ahead of dlnaCommand, because if it were placed after, the
        // no directory step would follow the new list in the batch.
        dlnaDirNoCommand()
        dlnaCommand(dlnaInfo)
        setStatusCommand(dlnaInfo)
        saveCommand()
    }

    /**
     * The no param is the inverse of isActive, so an inactive DlnaInfo sends no as true for the
     * service.
     */
    private fun setStatusCommand(dlnaInfo: DlnaInfo) {
        addCommand(
                CommandBuilder("service")
                        .addCommand(
                                CommandBuilder("dlna")
                                        .addParam("no", !dlnaInfo.isActive)
                        )
        )
    }

    private fun dlnaDirNoCommand() {
        addCommand(
                CommandBuilder("dlna")
                        .addCommand(
                                CommandBuilder("directory")
                                        .addParam("no", true)
                        )
        )
    }

    private fun dlnaCommand(dlnaInfo: DlnaInfo) {
        val commandBuilder =  CommandBuilder("dlna")
        commandBuilder.addParam("port", dlnaInfo.port)
        commandBuilder.addParam("display-name", dlnaInfo.displayName)



        // An empty dbDir leaves out the db-directory child, so no database directory is sent in
        // that case.
        if (dlnaInfo.dbDir.isNotEmpty()) {
            commandBuilder.addCommand(CommandBuilder("db-directory").addParam("directory", dlnaInfo.dbDir))
        }

        val directoryCommands = mutableListOf<CommandBuilder>()

        for (dlnaDirInfo in dlnaInfo.dlnaDirInfoList) {
            // Each entry uses an empty name and holds a directory path and its media type code.
            directoryCommands.add(CommandBuilder("")
                    .addParam("directory", dlnaDirInfo.dir)
                    .addParam("media-type", dlnaDirInfo.dirType.codeName))
        }

        // The entries go under the directory key of the same dlna builder that holds port and
        // display name.
        commandBuilder.addParamsList("directory", directoryCommands)

        addCommand(commandBuilder)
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
