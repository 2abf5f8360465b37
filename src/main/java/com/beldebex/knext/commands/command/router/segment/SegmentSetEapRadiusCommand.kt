/*
 * Builds an "interface" command for the segment's innerName that sets the WPA-EAP RADIUS server
 * address and port, plus the shared secret, all read from wpaEap.radius.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap

class SegmentSetEapRadiusCommand(segment: OneSegment, wpaEap: WpaEap)
    : CommandBuilder("interface") {

    init {
        // The secret is added to the radius node itself, as a sibling of the server node, not
        // inside server.
        addCommand(
            CommandBuilder(segment.innerName)
                .addCommand(
                    CommandBuilder("wpa-eap").addCommand(
                        CommandBuilder("radius").addCommand(
                            CommandBuilder("server")
                                .addParam("address", wpaEap.radius.server.address)
                                .addParam("port", wpaEap.radius.server.port)
                        ).addParam("secret", wpaEap.radius.secret)
                    )
                )
        )
    }
}
