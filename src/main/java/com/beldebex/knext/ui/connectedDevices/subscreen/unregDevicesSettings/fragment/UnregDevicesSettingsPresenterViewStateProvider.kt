/*
 * Supplies the Moxy view state for UnregDevicesSettingsPresenter, returning a new
 * IUnregDevicesSettingsView$$State each time it is asked.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UnregDevicesSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `IUnregDevicesSettingsView$$State`()
}
