/*
 * Builds a batch that writes the oc-server config, including its user list, and then saves the
 * configuration. The config builder gets the scalar settings as params and a users child with one
 * subcommand per user. That tree is nested under oc-server before it is added, and the save
 * follows it.
 */
package com.beldebex.knext.commands.command.router.applications

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser

class OCServerCmd(
    private val nat: Boolean,
    private val multiLogin: Boolean,
    private val poolSize: String,
    private val poolStart: String,
    private val iface: String,
    private val camouflage: Boolean,
    private val userList: List<OCUser>
) : MultiCommandBuilder(CommandType.POST) {

    init {
        val ocServerCommand = CommandBuilder("oc-server")
        val configCommand = CommandBuilder("config")

        configCommand.addParam("nat", nat)
        configCommand.addParam("multi-login", multiLogin)
        // Pool size and pool start are passed as the strings given, with no parsing or range
        // checks here.
        configCommand.addParam("pool-size", poolSize)
        configCommand.addParam("pool-start", poolStart)
        configCommand.addParam("interface", iface)
        configCommand.addParam("camouflage", camouflage)

        val userPassCommands = CommandBuilder("users")

        // Each user becomes a child named after that user with access and address params. With an
        // empty userList, users is still attached but has no children.
        userList.forEach {
            userPassCommands.addCommand(CommandBuilder(it.name).addParam("access", it.access).addParam("address", it.address))
        }

        configCommand.addCommand(userPassCommands)

        addCommand(ocServerCommand.addCommand(configCommand))

        addCommand(SystemConfigSaveCommand())
    }
}
