/*
 * Supplies the Moxy view state for ManagementPresenter, returning a fresh IManagementScreen$$State
 * on every getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ManagementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IManagementScreen$$State`()
}
