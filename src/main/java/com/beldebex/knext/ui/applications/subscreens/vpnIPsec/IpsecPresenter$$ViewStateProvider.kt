/*
 * Supplies the Moxy view state for IpsecPresenter: each getViewState call returns a new
 * IIpsecScreen$$State, which records view commands and replays them.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IpsecPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIpsecScreen$$State`()
    }
}
