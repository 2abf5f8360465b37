/*
 * Gives NetworkRulesPresenter a new INetworkRulesScreen$$State as its Moxy view state on each
 * getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NetworkRulesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `INetworkRulesScreen$$State`()
    }
}
