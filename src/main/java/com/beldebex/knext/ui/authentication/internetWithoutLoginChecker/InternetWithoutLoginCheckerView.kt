/*
 * Declares the calls a presenter can make on this screen, on top of IScreen, together with how
 * each call is kept for replay.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy is the default for every method declared here.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface InternetWithoutLoginCheckerView: IScreen {
    /**
     * Overrides the interface default, so the wizard opens only once.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToConnectionSetupWizard()
    fun showNoInternet()
    fun showWithInternet()
    fun navigateToSignIn()
    fun hideContent()
}
