/*
 * Supplies the Moxy view state, IPptpScreen$$State, through which PptpPresenter's viewState
 * commands pass.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PptpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPptpScreen$$State`()
}
