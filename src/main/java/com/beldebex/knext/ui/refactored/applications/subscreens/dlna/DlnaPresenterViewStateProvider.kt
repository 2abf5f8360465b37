/*
 * Gives Moxy the IDlnaScreen$$State instance that backs DlnaPresenter's viewState, which records
 * view commands for the attached screen.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DlnaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDlnaScreen$$State`()
    }

}
