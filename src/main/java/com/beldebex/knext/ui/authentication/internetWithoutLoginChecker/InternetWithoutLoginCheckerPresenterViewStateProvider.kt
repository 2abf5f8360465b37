/*
 * Gives Moxy a new InternetWithoutLoginCheckerView$$State, which the presenter uses as its
 * viewState.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InternetWithoutLoginCheckerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InternetWithoutLoginCheckerView$$State`()
}
