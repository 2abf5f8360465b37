/*
 * Hands Moxy the view state for SSTPPresenter: a new `SSTPScreen$$State` instance, returned on
 * each call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SSTPPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SSTPScreen$$State`()
    }
}
