/*
 * Declares the calls the schedule list screen accepts, on top of IScreen. Each method here sets
 * OneExecutionStateStrategy, which overrides the interface-wide AddToEndSingleStrategy. As a
 * result, a call is delivered once and then dropped instead of being replayed on every reattach.
 */
package com.beldebex.knext.ui.schedule.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.schedule.list.adapter.SchedulesListWrapper

/**
 * Контракт для списка расписаний
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ISchedulesListScreen : IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedules(schedules: List<SchedulesListWrapper>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteResult(isSuccess: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnSelectedSchedule(schedule: Schedule)
    /**
     * scheduleToEdit may be null and nothing here rejects it, so every implementation has to
     * handle the null case.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startEditSchedule(deviceModel : DeviceModel, scheduleToEdit : Schedule?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteConfirmDialog(schedule: Schedule)
}
