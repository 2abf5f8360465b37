/*
 * Declares the calls the schedules list screen accepts, on top of those from IScreen. The
 * interface's default Moxy strategy is AddToEndSingleStrategy, but each method declared here
 * overrides it with OneExecutionStateStrategy. A detached view therefore receives each of these
 * calls once, on its next attach, and never again.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list

import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default applies only to methods without their own annotation, and none of the five below is
 * without one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ISchedulesListScreen : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedules(schedules: List<SchedulesListWrapper>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteResult(isSuccess: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnSelectedSchedule(schedule: Schedule)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startEditSchedule(deviceModel: DeviceModel, scheduleToEdit: Schedule)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteConfirmDialog(schedule: Schedule)
}
