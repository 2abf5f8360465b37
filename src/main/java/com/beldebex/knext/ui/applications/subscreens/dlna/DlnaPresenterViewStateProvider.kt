/*
 * Supplies the view state for DlnaPresenter by returning a new IDlnaScreen$$State on each call.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DlnaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDlnaScreen$$State`()
    }
}
