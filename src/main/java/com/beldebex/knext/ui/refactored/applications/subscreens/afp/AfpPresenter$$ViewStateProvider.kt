/*
 * Supplies Moxy with IAfpScreen$$State as the view state that AfpPresenter's viewState calls go
 * through.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AfpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAfpScreen$$State`()
    }
}
