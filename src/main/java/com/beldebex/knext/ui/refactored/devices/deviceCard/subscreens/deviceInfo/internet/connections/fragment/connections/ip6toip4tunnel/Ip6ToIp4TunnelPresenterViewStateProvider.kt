/*
 * Supplies Moxy with this presenter's view state: each getViewState call returns a new
 * IIp6ToIp4TunnelScreen$$State instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `Ip6ToIp4TunnelPresenter$$ViewStateProvider`:
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIp6ToIp4TunnelScreen$$State`()
    }
}
