package com.beldebex.knext.ui.refactored.global.schedule.edit

import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for every method without its own annotation. The five below override it, so they are
 * delivered once and not replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IScheduleEditScreen: IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedule(schedule: Schedule)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEditScheduleIntervalDialog(interval: Schedule.Interval?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataChanged()
}
