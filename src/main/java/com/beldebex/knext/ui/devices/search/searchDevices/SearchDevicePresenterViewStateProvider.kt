/*
 * Supplies a fresh ISearchDevicesScreen$$State as the view state for SearchDevicePresenter.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISearchDevicesScreen$$State`()
}
