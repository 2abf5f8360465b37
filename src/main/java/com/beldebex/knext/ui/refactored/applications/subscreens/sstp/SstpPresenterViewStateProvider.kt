/*
 * Gives Moxy the view state for `SstpPresenter`, a fresh `ISstpScreen$$State` per call.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SstpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISstpScreen$$State`()
    }
}
