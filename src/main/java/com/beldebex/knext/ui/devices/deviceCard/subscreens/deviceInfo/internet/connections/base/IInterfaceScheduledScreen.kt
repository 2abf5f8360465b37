/*
 * Extends the connection editor view with a one-shot command that supplies schedule choices.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IInterfaceScheduledScreen : InterfaceStatEditorScreen {
    /**
     * Passes the schedule names together with the index to select, and is not replayed when the
     * view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int)
}
