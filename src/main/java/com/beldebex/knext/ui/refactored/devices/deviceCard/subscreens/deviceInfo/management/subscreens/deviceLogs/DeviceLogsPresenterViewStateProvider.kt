/*
 * Tells Moxy which view state backs DeviceLogsPresenter: IDeviceLogsScreen$$State, which receives
 * the presenter's viewState calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeviceLogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    // сеттера нет, геттер возвращает новый View State
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDeviceLogsScreen$$State`()
    }
}
