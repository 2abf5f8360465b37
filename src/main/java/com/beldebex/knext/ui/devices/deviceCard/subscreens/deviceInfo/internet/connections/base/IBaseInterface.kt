/*
 * Moxy view contract shared by the connection settings screens. The interface default,
 * AddToEndSingleStrategy, is overridden on every method by OneExecutionStateStrategy. So each
 * command runs once and is not replayed when a view reattaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IBaseInterface : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPriorityVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataVisibility(visible: Boolean)

    /**
     * Because errors run only once, a recreated view does not show them again until the presenter
     * sends them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckIntervalError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckMaxFailsError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckIpError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckPortError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearErrors()
}
