/*
 * Gives Moxy a new IWrongPeerKeyScreen$$State as the view state for WrongPeerKeyPresenter on each
 * call.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WrongPeerKeyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWrongPeerKeyScreen$$State`()
    }

}
