package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider and the view state by their generated class names.
class `WrongPeerKeyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new state object for IWrongPeerKeyScreen.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IWrongPeerKeyScreen$$State`()
}
