/*
 * Supplies Moxy's view state for IpsecL2tpPresenter, creating a new IIpsecL2tpScreen$$State each
 * time it is asked.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `IpsecL2tpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIpsecL2tpScreen$$State`()
    }
}
