/*
 * Supplies the Moxy view state for DnsConfigurationPresenter, creating a new
 * IDnsConfigurationScreen$$State on each getViewState call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DnsConfigurationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDnsConfigurationScreen$$State`()
    }
}
