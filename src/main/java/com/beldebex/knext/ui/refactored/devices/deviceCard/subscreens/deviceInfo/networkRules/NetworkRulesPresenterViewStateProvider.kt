/*
 * Returns a new INetworkRulesScreen$$State each time Moxy asks this provider for the presenter's
 * view state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NetworkRulesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `INetworkRulesScreen$$State`()
    }
}
