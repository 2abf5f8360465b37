/*
 * Builds a POST batch for "/rci/" with one "ip" → "traffic-shape" → "unknown-host" command, then a
 * SystemConfigSaveCommand. It takes no mac and no schedule.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class TrafficShapeUnknownHostCommand(rx: Long = 0, tx: Long = 0, clear: Boolean = false) : MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        addCommand(
                CommandBuilder("ip")
                        .addCommand(
                                CommandBuilder("traffic-shape")
                                        .addCommand(
                                                CommandBuilder("unknown-host").apply {
                                                    // clear adds the addNoTrueParam marker but does not
                                                    // stop the rate values below from being added.
                                                    if (clear) {
                                                        addNoTrueParam()
                                                    }
                                                    // Here rx maps to "rate" and tx to "upstream-rate",
                                                    // the reverse of TrafficShapeHostCommand. A value of
                                                    // 0, the default, is skipped, so rx = 0 and tx = 200
                                                    // send only upstream-rate 200.
                                                    if (rx > 0) {
                                                        addParam("rate", rx)
                                                    }
                                                    if (tx > 0) {
                                                        addParam("upstream-rate", tx)
                                                    }
                                                }
                                        )
                        )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
