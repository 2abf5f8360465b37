/*
 * Moxy view contract for the connection editor screens. By default each command uses
 * AddToEndSingleStrategy, so a reattached view has the latest call of each command replayed. Every
 * method here instead uses OneExecutionStateStrategy and runs once without being replayed. All
 * methods except setDataChangeListeners have empty default bodies, so a screen overrides only what
 * it shows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IBaseInterface: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPriorityVisibility(visible: Boolean) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataVisibility(visible: Boolean) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckIntervalError(resId: Int) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckMaxFailsError(resId: Int) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckIpError(resId: Int) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckPortError(resId: Int) {}

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearErrors() {}
}
