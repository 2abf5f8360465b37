/*
 * Supplies Moxy with the ITransitionLogScreen state object, which records and replays commands for
 * this presenter's view.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransitionLogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITransitionLogScreen$$State`()
}
