/*
 * Gives the MVP library a new IDeviceCardScreen$$State to serve as DeviceCardPresenter's view
 * state.
 */
package com.beldebex.knext.ui.devices.deviceCard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DeviceCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDeviceCardScreen$$State`()
    }
}
