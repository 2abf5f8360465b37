/*
 * MVP view contract for connection screens that offer a schedule picker. It inherits the stat
 * editor screen, and by default the view state keeps each command's latest call and replays it to
 * a reattached view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import java.util.ArrayList

@StateStrategyType(AddToEndSingleStrategy::class)
interface IInterfaceScheduledScreen : InterfaceStatEditorScreen
{
    // This one-shot strategy delivers the schedule list and selected index once, instead of
    // replaying them whenever the view is recreated.
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int)
}
