/*
 * Gives Moxy the view state for IKEv2Presenter: each getViewState call returns a new
 * IIKEv2Screen$$State.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IKEv2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IIKEv2Screen$$State`()
}
