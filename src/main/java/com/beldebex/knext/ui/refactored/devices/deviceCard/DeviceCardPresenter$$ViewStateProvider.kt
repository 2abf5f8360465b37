/*
 * Gives Moxy a new IDeviceCardScreen$$State as the device card presenter's view state on each
 * call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeviceCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDeviceCardScreen$$State`()
    }
}
