/*
 * Describes the transition log view for Moxy and sets AddToEndSingleStrategy as this interface's
 * default. showLogs overrides that default, so it runs once per call and is not replayed when a
 * view attaches again.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ITransitionLogScreen: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogs(logsList: List<TransitionLogEntry>)
}
