/*
 * Gives the presenter its view state: each getViewState call returns a new
 * IPeerMismatchAlert$$State.
 */
package com.beldebex.knext.ui.widgets.peerMismatchAlert

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PeerMismatchAlertPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPeerMismatchAlert$$State`()
}
