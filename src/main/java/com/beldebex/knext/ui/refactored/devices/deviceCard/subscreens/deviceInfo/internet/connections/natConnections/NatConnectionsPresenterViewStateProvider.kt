/*
 * Gives Moxy a new NatConnectionsScreen$$State instance to serve as the view state behind
 * NatConnectionsPresenter's viewState calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NatConnectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NatConnectionsScreen$$State`()
    }
}
