/*
 * Builds a POST batch for "/rci/" with one "ip" → "traffic-shape" → "host" command, then a
 * SystemConfigSaveCommand. The host block gets an optional rate, upstream-rate, schedule and
 * addNoTrueParam marker. The mac is added to the traffic-shape builder after the host block, not
 * inside it.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class TrafficShapeHostCommand(mac: String, rx: Long = 0, tx: Long = 0, schedule: String? = null, clear: Boolean = false) : MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        addCommand(
                CommandBuilder("ip")
                        .addCommand(
                                CommandBuilder("traffic-shape")
                                        .addCommand(
                                                CommandBuilder("host").apply {
                                                    // clear only adds the marker; any rate or schedule
                                                    // values given are still added after it.
                                                    if (clear) {
                                                        addNoTrueParam()
                                                    }
                                                    // tx feeds "rate" and rx feeds "upstream-rate".
                                                    // Values of zero or below, including the default 0,
                                                    // are left out, so tx = 500 and rx = 0 send only
                                                    // rate 500.
                                                    if (tx > 0) {
                                                        addParam("rate", tx)
                                                    }
                                                    if (rx > 0) {
                                                        addParam("upstream-rate", rx)
                                                    }
                                                    if (!schedule.isNullOrEmpty()) {
                                                        addParam("schedule", schedule)
                                                    }
                                                }
                                        )
                                        .addParam("mac", mac)
                        )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
