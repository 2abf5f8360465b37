package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this class and the view state class by their generated names.
class `DeviceLogsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state that records the commands sent to the screen.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDeviceLogsScreen$$State`()
    }
}
