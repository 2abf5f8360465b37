/*
 * Gives the MVP framework a new `ITransitionLogScreen$$State` each time it asks for this
 * presenter's view state.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TransitionLogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ITransitionLogScreen$$State`()
}
