/*
 * Builds one POST to /rci/ that, for each station id, sends wps with no=true, then wps with
 * no=false, then a configuration save.
 */
package com.beldebex.knext.commands.command.router.wifi

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class StopWpsCommand(stationIds: List<String>)
    : MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        // The save sits inside the loop, so each id adds its own; two ids give six commands in
        // all.
        for (id in stationIds) {

            addCommand(
                CommandBuilder("interface")
                    .addCommand(CommandBuilder(id)
                        .addCommand(
                            CommandBuilder("wps").addNoTrueParam()
                        )
                    )
            )

            // The same wps entry is sent again for the same id, this time with the opposite no
            // flag.
            addCommand(
                CommandBuilder("interface")
                    .addCommand(CommandBuilder(id)
                        .addCommand(
                            CommandBuilder("wps").addNoFalseParam()
                        )
                    )
            )

            addCommand(SystemConfigSaveCommand())

        }
    }
}
