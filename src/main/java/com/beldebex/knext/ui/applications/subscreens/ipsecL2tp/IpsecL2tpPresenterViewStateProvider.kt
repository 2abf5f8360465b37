/*
 * Supplies Moxy with an IIpsecL2tpScreen$$State instance as the view state for
 * IpsecL2tpPresenter's screen.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IpsecL2tpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IIpsecL2tpScreen$$State`()
}
