/*
 * Gives the MVP library a new IWireguardScreen$$State instance to use as WireguardPresenter's view
 * state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WireguardPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `IWireguardScreen$$State`()
}
