/*
 * Builds an ip command for a new bridge segment. It adds a nat entry for the bridge and a dhcp
 * pool bound to it, with a fixed lease and a range starting from the segment's address. The pool's
 * default-router and dns-server entries go through addNoTrueParam.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.helpers.NetHelper
import java.util.Locale

class SegmentCreateSetDhcpConfigCommand(segmentIndex: Int,
                                        segmentIpAddress: String) : CommandBuilder("ip") {
    companion object {
        private const val INTERFACE_NAME = "Bridge%s"
    }

    init {
        // The bridge name is formatted the same way here and in the pool bind below, so both refer
        // to one interface.
        addCommand(
            CommandBuilder("nat")
                .addNoFalseParam()
                .addParam("interface", String.format(INTERFACE_NAME, segmentIndex))
        )
        // The pool name uses the upper-cased pattern "BRIDGE%S", and %S upper-cases the formatted
        // argument, so index 2 gives "_WEBADMIN_BRIDGE2".
        addCommand(
            CommandBuilder("dhcp")
                .addCommand(
                    CommandBuilder("pool")
                        .addParam("name", "_WEBADMIN_${String.format(INTERFACE_NAME.uppercase(Locale.ENGLISH), segmentIndex)}")
                        .addParam("enable", true)
                        .addCommand(
                            CommandBuilder("bind")
                                .addParam("interface", String.format(INTERFACE_NAME, segmentIndex))
                        )
                        .addParam("lease", 25200)
                        .addCommand(
                            CommandBuilder("range")
                                .addParam("begin", NetHelper.parseIpOctets(segmentIpAddress).apply {
                                    // Replaces the fourth element returned by parseIpOctets with 3
                                    // before joining with dots; if it yields [192, 168, 1, 1], the
                                    // range begins at 192.168.1.3.
                                    this[3] = 3
                                }.joinToString("."))
                                .addParam("size", 40)
                        )
                        .addCommand(
                            CommandBuilder("default-router")
                                .addNoTrueParam()
                        )
                        .addCommand(
                            CommandBuilder("dns-server")
                                .addNoTrueParam()
                        )
                )
        )
    }
}
