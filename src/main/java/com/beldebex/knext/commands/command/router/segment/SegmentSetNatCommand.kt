/*
 * Builds a single "ip nat" command for the segment's innerName. Its no param is the inverse of
 * isNatEnabled, so disabling NAT sends no=true.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class SegmentSetNatCommand(segment: OneSegment, isNatEnabled: Boolean)
    : CommandBuilder("ip") {

    init {
        addCommand(
            CommandBuilder("nat")
                .addParam("no",!isNatEnabled)
                .addParam("interface", segment.innerName)
        )
    }
}
