/*
 * Gives Moxy the IPptpScreen$$State object that holds PptpPresenter's view commands.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PptpPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPptpScreen$$State`()
}
