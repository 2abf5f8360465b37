/*
 * Supplies the view state for the device-search presenter, building a new
 * `ISearchDevicesScreen$$State` on every getViewState call.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISearchDevicesScreen$$State`()
}
