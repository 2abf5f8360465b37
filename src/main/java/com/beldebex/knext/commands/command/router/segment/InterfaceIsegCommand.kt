package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class InterfaceIsegCommand(segments: List<OneSegment>) : CommandBuilder("interface") {
    init {
        // Segments flagged as new are skipped, so only segments without that flag get an iseg
        // block.
        segments.filter { !it.isNewSegment }.forEach { segment ->
            // Interface names joined by commas, or the segment's include value if there are none
            val include = StringBuilder()
            if (segment.interfacesNames.isNotEmpty()) {
                segment.interfacesNames.forEachIndexed { index, name ->
                    if (name.isNotEmpty()) {
                        // A comma precedes each non-empty name after the first one appended, so
                        // ["a", "b"] gives "a,b".
                        if (include.isNotEmpty()) include.append(",")
                        include.append(name)
                    }
                }
            } else {
                include.append(segment.getInclude())
            }
            // Each segment gets its own block under its name, with the same include, vlan-port,
            // vlan and port fields.
            addCommand(
                CommandBuilder(segment.name).addCommand(
                    CommandBuilder("iseg")
                        .addParam("include", include.toString())
                        .addParam("vlan-port", segment.vlanPorts)
                        .addParam("vlan", segment.vlan)
                        .addParam("port", segment.ports)
                )
            )
        }
    }
}
