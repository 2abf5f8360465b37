/*
 * Declares the schedule-edit view contract for the Moxy MVP library; each of its own commands
 * overrides the interface-wide AddToEndSingleStrategy with OneExecutionStateStrategy, so it runs
 * once on a view and is not replayed.
 */
package com.beldebex.knext.ui.schedule.edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IScheduleEditScreen : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedule(schedule: Schedule)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEditScheduleIntervalDialog(interval: Schedule.Interval)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
