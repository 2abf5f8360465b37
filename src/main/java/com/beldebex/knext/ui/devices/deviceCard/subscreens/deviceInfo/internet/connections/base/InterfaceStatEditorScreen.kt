/*
 * A Moxy view contract for screens that show interface traffic; by default, each command keeps
 * only its latest call for a reattached view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface InterfaceStatEditorScreen : IBaseInterface {
    /**
     * This command is not replayed to a reattached view; the speeds are null when no rate could be
     * computed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?,
                           rx: Long, tx: Long)
}
