/*
 * Builds an interface command that sets the given profile's ip global settings with enabled and
 * auto both true.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile

/**
 * Only profile.name is read from the profile; the tree nests as interface, then that name, then
 * ip, then global.
 */
class SetInterfaceIpPrioCommand(profile: InternetManagerProfile): InterfaceCommand() {
    init {
        this.addCommand(
            CommandBuilder(profile.name)
                    .addCommand(
                        CommandBuilder("ip")
                                .addCommand(
                                        CommandBuilder("global")
                                                .addParam("enabled", true)
                                                .addParam("auto", true)
                                )
                )
        )
    }
}
