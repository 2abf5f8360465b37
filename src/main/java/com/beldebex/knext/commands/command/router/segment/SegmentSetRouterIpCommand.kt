/*
 * Builds an interface, innerName, ip address command. The address and mask strings are passed
 * through unchanged, since no validation happens here.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class SegmentSetRouterIpCommand(segment: OneSegment, ipAddress:String, mask:String)
    : CommandBuilder("interface") {

    init {
        addCommand(
            CommandBuilder(segment.innerName).addCommand(
                CommandBuilder("ip").addCommand(
                    CommandBuilder("address")
                        .addParam("address", ipAddress)
                        .addParam("mask", mask)
                )
            )
        )
    }
}
