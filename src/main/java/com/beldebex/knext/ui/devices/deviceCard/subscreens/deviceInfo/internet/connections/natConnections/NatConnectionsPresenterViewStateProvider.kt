/*
 * Gives Moxy the view-state for NatConnectionsPresenter, returning a new
 * NatConnectionsScreen$$State on each getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NatConnectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NatConnectionsScreen$$State`()
    }
}
