/*
 * Supplies Moxy with the view state for L2TPIPSECPresenter, returning a new L2TPIPSECScreen$$State
 * on each getViewState call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `L2TPIPSECPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `L2TPIPSECScreen$$State`()
}
