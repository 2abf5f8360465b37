/*
 * Declares the start screen's navigation calls. Each one uses OneExecutionStateStrategy, so a call
 * made while no view is attached is delivered once when a view attaches and is not repeated.
 */
package com.beldebex.knext.ui.startScreen

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

interface IStartScreenScreen : IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCloudEnter()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startNetworksList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startOnboarding()
}
