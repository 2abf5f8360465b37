/*
 * Gives Moxy the view state for L2TPIPSECPresenter by constructing a new `L2TPIPSECScreen$$State`
 * on every getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `L2TPIPSECPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `L2TPIPSECScreen$$State`()
    }
}
