/*
 * Supplies Moxy with a new IKeenDnsScreen$$State object to serve as KeenDnsPresenter's view state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `KeenDnsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IKeenDnsScreen$$State`()
    }
}
