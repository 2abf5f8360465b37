/*
 * Supplies Moxy with a new ICifsScreen$$State object as the view state for CifsPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CifsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICifsScreen$$State`()
}
