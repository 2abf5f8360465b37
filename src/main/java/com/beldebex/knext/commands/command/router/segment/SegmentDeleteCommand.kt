/*
 * Builds an interface command that sets iseg to no=true on the segment's innerName interface.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class SegmentDeleteCommand(oneSegment: OneSegment) : CommandBuilder("interface") {
    init {
        addCommand(CommandBuilder(oneSegment.innerName).addCommand(CommandBuilder("iseg").addParam("no", true)))
    }
}
