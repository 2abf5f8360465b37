/*
 * Gives Moxy a new `IFirmwareUpdateAlertScreen$$State` as the view state for
 * FirmwareUpdateAlertPresenter, which queues view commands and replays them to attached views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FirmwareUpdateAlertPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFirmwareUpdateAlertScreen$$State`()
}
