package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name
class `FindRemoteDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Views get commands through this state, which replays them to a reattached view.
        return `IFindRemoteDeviceScreen$$State`()
    }
}
