/*
 * Declares the device-log screen contract. The strategy set on the interface makes showLogs replay
 * to views that attach later, and showSortDialog overrides it so the dialog runs only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IDeviceLogsScreen : IScreen {
    fun showLogs(logsList: List<DeviceLogEntry>)
    /**
     * Overrides the interface default so the sort dialog is not reopened every time a view
     * attaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSortDialog(items: Array<String>, currentSortPosition: Int)
}
