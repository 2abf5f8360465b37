/*
 * Adds traffic statistics commands to the base screen contract, both with empty defaults.
 * setProfileStatData runs once per call, while setStat keeps the interface's
 * AddToEndSingleStrategy, so the latest list is replayed to a reattached view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InterfaceStatEditorScreen : IBaseInterface {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {}

    fun setStat(statList: List<ConnectionParameter>) {}
}
