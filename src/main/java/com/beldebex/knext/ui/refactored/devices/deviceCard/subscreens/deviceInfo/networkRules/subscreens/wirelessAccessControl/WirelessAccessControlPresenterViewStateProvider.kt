/*
 * Supplies Moxy with the view state for WirelessAccessControlPresenter: each getViewState call
 * builds a new IWirelessAccessControlScreen$$State, typed as an MvpViewState of any MvpView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WirelessAccessControlPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWirelessAccessControlScreen$$State`()
    }
}
