/*
 * Gives Moxy an IUdpProxyScreen$$State instance to serve as UdpProxyPresenter's view state.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UdpProxyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IUdpProxyScreen$$State`()
}
