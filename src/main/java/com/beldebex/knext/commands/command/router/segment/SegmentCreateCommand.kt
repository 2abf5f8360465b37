/*
 * Builds an interface command that creates a bridge named from the segment index. The bridge gets
 * the given description, a protected security level, an iseg block and an IP address with mask.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SegmentCreateCommand(segmentName: String,
                           segmentIndex: Int,
                           ipAddress: String,
                           mask: String,
                           newVlanIndex: Int,
                           portsString: String) : CommandBuilder("interface") {
    companion object {
        /**
         * Format pattern for the bridge name; segment index 3 gives "Bridge3".
         */
        const val INTERFACE_NAME = "Bridge%s"
    }

    init {
        // The same portsString goes to both vlan-port and port, while include stays empty.
        addCommand(
            CommandBuilder(String.format(INTERFACE_NAME, segmentIndex))
                .addParam("description", segmentName)
                .addCommand(
                    CommandBuilder("security-level")
                        .addParam("protected", true)
                )
                .addCommand(
                    CommandBuilder("iseg")
                        .addParam("include", "")
                        .addParam("vlan-port", portsString)
                        .addParam("vlan", newVlanIndex)
                        .addParam("port", portsString)
                )
                .addCommand(
                    CommandBuilder("ip").addCommand(
                        CommandBuilder("address")
                            .addParam("address", ipAddress)
                            .addParam("mask", mask)
                    )
                )
        )
    }
}
