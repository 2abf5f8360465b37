/*
 * Adds showLogs to IScreen. Its OneExecutionStateStrategy overrides the interface default
 * AddToEndSingleStrategy, so a delivered list is dropped from the view state instead of replayed.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ITransitionLogScreen : IScreen {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLogs(logsList: List<TransitionLogEntry>)

}
