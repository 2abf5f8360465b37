/*
 * Builds an interface command that sets each listed interface's switchport link-group to its
 * Boolean flag.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class LinkAggregationsCommand(linkAggregationStatuses: Map<String, Boolean>) : CommandBuilder("interface") {

    init {
        // An empty map adds no children.
        linkAggregationStatuses.forEach {
            addCommand(
                CommandBuilder(it.key)
                    .addCommand(CommandBuilder("switchport")
                    .addParam("link-group", it.value))
            )
        }
    }
}
