/*
 * Builds an interface command that creates the bridge for a segment index with a description and
 * an iseg block. The iseg fields include, vlan-port, vlan and port are all empty strings, and no
 * security level or IP address is set.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SegmentCreateNotRouterCommand(segmentName: String,
                                    segmentIndex: Int) : CommandBuilder("interface") {

    companion object {
        private const val INTERFACE_NAME = "Bridge%s"
    }

    init {
        addCommand(
            CommandBuilder(String.format(INTERFACE_NAME, segmentIndex))
                .addParam("description", segmentName)
                .addCommand(
                    CommandBuilder("iseg")
                        .addParam("include", "")
                        .addParam("vlan-port", "")
                        .addParam("vlan", "")
                        .addParam("port", "")
                )
        )
    }
}
