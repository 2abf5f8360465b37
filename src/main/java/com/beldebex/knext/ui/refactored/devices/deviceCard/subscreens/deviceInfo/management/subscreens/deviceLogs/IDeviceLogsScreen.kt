/*
 * Declares the view contract a Moxy presenter drives to show device log items, refresh one row,
 * and open a sort dialog or a clear-logs confirmation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IDeviceLogsScreen : IScreen {

    fun showLogs(list: List<DeviceLogsItems>)

    fun notifyItemChanged(position: Int)

    /**
     * One-execution strategy runs this once and does not replay it when the view reattaches, so a
     * restored screen does not reopen the dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortDialog(items: Array<String>, currentSortPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClearLogsConfirmAlert()
}
