/*
 * Declares the start screen's view contract for a Moxy presenter: routing to the next screen, an
 * immediate in-app update, an HMS message and two visibility toggles, with one-shot strategies on
 * the navigation calls.
 */
package com.beldebex.knext.ui.refactored.startScreen

import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IStartScreenScreen: IScreen{
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startCloudEnter()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startNetworksList()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startDashboard()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startOnboarding()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startAppUpdateImmediate(inAppUpdateManager: InAppUpdateManager)
    /**
     * No strategy annotation here; the state class stores this call with AddToEndSingleStrategy,
     * so only the latest value is reapplied to a view that attaches again.
     */
    fun setNeedUpdateAppInfoVisibility(visible: Boolean)
    fun setProgressVisibility(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showHmsNotHuaweiMessage()
}
