/*
 * Gives OpenVpnPresenter a new OpenVpnScreen$$State instance as its view state on each
 * getViewState call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OpenVpnPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OpenVpnScreen$$State`()
    }
}
