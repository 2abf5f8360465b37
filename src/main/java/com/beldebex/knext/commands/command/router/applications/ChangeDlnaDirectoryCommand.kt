/*
 * Builds a batch posted to /rci/ that adds or removes a list of DLNA media directories under one
 * dlna command and then saves the configuration. Each entry becomes an unnamed builder that
 * carries its path and media type code.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo

class ChangeDlnaDirectoryCommand(
    dirList: List<DlnaDirInfo>,
    removeDirsFlag: Boolean = false
): MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        val dlnaCmd = CommandBuilder("dlna")
        val directoryParamList = mutableListOf<CommandBuilder>()
        for (dir in dirList) {
            val dirCmd = CommandBuilder()
            dirCmd.addParam("directory", dir.dir)
            dirCmd.addParam("media-type", dir.dirType.codeName)

            // When removeDirsFlag is set, each entry gets the no marker, so the same list removes
            // the directories.
            if (removeDirsFlag)
                dirCmd.addNoTrueParam()

            directoryParamList.add(dirCmd)
        }
        // All entries go under the directory key of a single dlna command, and the dlna command
        // and the save are added even when dirList is empty.
        addCommand(dlnaCmd.addParamsList("directory", directoryParamList))
        addCommand(SystemConfigSaveCommand())
    }
}
