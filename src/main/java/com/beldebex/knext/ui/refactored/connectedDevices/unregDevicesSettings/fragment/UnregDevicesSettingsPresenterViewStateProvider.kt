/*
 * Hands Moxy the view state that UnregDevicesSettingsPresenter uses.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnregDevicesSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a fresh state object that queues commands for
        // IUnregDevicesSettingsView views.
        return `IUnregDevicesSettingsView$$State`()
    }
}
