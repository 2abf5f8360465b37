/*
 * Gives Moxy a new IRoutingScreen$$State on each call, the view state that RoutingPresenter's
 * viewState commands go through.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RoutingPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRoutingScreen$$State`()
    }
}
