/*
 * Declares the screen contract for editing a segment's speed limit and schedule restrictions, on
 * top of the common IScreen calls. The strategy annotation on each method decides whether a call
 * is kept and replayed to a view that attaches later, or delivered only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation, here showProgress, onDataChanged and
 * resetDataChangedAfterSave, inherit this strategy, so their latest call is replayed when the
 * screen's view is recreated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentRestrictionEditorView: IScreen {

    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()
    fun resetDataChangedAfterSave()

    /**
     * One-shot: a recreated view does not receive the active flag again unless the presenter sends
     * it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun isShowSpeedLimitActive(isActive: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpeedLimitValue(speedLimit: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpeedLimitUpstreamValue(speedLimit: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpeedLimitMeasures(title: String, measureList: List<String>, selectedItem: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSpeedLimitMeasure(speedLimitMeasure: String)
    /**
     * Async mode is kept in the queue, unlike the one-shot speed limit calls around it, so a view
     * attached later still receives it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSpeedLimitInAsyncMode(isAsync: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMaxAndMinSpeedLimitValues(startSpeed: Int, maxSpeed: Int, speedDimenString: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedules(schedulesList: List<Schedule>, schedule: String?)
    /**
     * The schedule picker call is replayed on reattach, so the last requested dialog contents come
     * back after the view is recreated.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showScheduleDialog(scheduleNames: List<String>, positionSelected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScheduleEditor(device: DeviceModel, selectedSchedule: String?)
}
