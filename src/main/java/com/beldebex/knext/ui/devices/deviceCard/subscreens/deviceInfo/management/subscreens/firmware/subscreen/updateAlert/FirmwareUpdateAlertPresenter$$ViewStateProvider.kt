/*
 * Supplies the MVP view state for the firmware update alert presenter by returning a new
 * IFirmwareUpdateAlertScreen$$State on each getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FirmwareUpdateAlertPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFirmwareUpdateAlertScreen$$State`()
    }
}
