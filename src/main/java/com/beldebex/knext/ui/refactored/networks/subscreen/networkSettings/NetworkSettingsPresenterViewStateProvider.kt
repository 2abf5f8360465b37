/*
 * Gives Moxy the view-state object for NetworkSettingsPresenter, creating a new
 * INetworkSettingsView$$State on every getViewState call.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NetworkSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INetworkSettingsView$$State`()
    }
}
