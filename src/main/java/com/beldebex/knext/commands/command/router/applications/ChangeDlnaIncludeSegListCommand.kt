/*
 * Builds a batch posted to /rci/ that adds or removes DLNA interface entries for the given segment
 * names and then saves the configuration. Each name becomes one unnamed builder, and all of them
 * are collected under a single dlna command.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class ChangeDlnaIncludeSegListCommand(
        segNameList: List<String>,
        removeFlag: Boolean = false
): MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        val dlnaCmd = CommandBuilder("dlna")

        // Собираем команды в список
        val segNameCommandList = mutableListOf<CommandBuilder>()
        // An empty segNameList still yields the dlna command and the save step.
        for (segName in segNameList) {
            // Each name gets its own unnamed builder that holds an interface param, so the names
            // are sent as separate list items.
            val segCommand = CommandBuilder()
            segCommand.addParam("interface", segName)

            // Если мы удаляем сеги
            if (removeFlag)
                segCommand.addNoTrueParam()

            segNameCommandList.add(segCommand)
        }

        // Добавляем все сеги в команду
        addCommand(dlnaCmd.addParamsList("interface", segNameCommandList))

        // Добавляем команду сохранения конфигурации
        addCommand(SystemConfigSaveCommand())
    }
}
