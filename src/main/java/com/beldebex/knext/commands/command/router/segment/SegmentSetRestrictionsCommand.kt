/*
 * Builds an interface, innerName, traffic-shape command in which each limit and the schedule are
 * added only when supplied.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment

class SegmentSetRestrictionsCommand(segment: OneSegment, trafficLimit: Int?, trafficLimitUpstream: Int?, schedule: String?)
    : CommandBuilder("interface") {

    init {
        addCommand(
            CommandBuilder(segment.innerName).addCommand(
                CommandBuilder("traffic-shape").apply {
                    // A null trafficLimit adds nothing, 0 removes the limit via the no-true param,
                    // and any other value such as 512 becomes rate 512.
                    trafficLimit?.let {
                        //ручка хочет noTrue для удалений лимитов
                        if (it == 0) addNoTrueParam()
                        else addParam("rate", it)
                    }
                    // Upstream has no special case for zero, so 0 is sent as upstream-rate 0.
                    trafficLimitUpstream?.let {addParam("upstream-rate", it) }
                    // An empty schedule is skipped just like a null one.
                    schedule?.apply { if (isNotEmpty()) addParam("schedule", this) }
                }
            )
        )
    }
}
