/*
 * Builds an interface command that sets the description of the segment's innerName interface to
 * the new name.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class SegmentRenameCommand(segment: OneSegment, newName: String) : CommandBuilder("interface") {
    init {
        addCommand(CommandBuilder(segment.innerName).addParam("description", newName))
    }
}
