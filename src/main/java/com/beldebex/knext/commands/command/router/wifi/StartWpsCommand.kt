/*
 * Builds one POST to /rci/ that, for each station id, brings the interface up, enables wps on it
 * and presses the wps button in the chosen direction.
 */
package com.beldebex.knext.commands.command.router.wifi

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class StartWpsCommand(stationIds: List<String>, isSend: Boolean)
    : MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        // Each id adds three separate interface commands, so two ids give six; an empty list gives
        // no commands.
        for (id in stationIds) {

            addCommand(
                CommandBuilder("interface")
                    .addCommand(CommandBuilder(id).addParam("up", true))
            )

            addCommand(
                CommandBuilder("interface")
                    .addCommand(CommandBuilder(id).addParam("wps", true))
            )

            // isSend picks direction send when true and receive when false.
            addCommand(
                CommandBuilder("interface")
                    .addCommand(
                        CommandBuilder(id)
                            .addCommand(
                                CommandBuilder("wps")
                                    .addCommand(
                                        CommandBuilder("button")
                                            .addParam("direction", if (isSend) "send" else "receive")
                                    )
                            )
                    )
            )

        }
    }
}
