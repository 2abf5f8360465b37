/*
 * Supplies the IPsec screen's view state: each call returns a new IIpsecScreen$$State.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IpsecPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIpsecScreen$$State`()
    }
}
