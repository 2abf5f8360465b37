/*
 * Supplies Moxy with the AuthMainView$$State object that records and replays view commands for
 * AuthMainPresenter.
 */
package com.beldebex.knext.ui.authentication.authmain

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AuthMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthMainView$$State`()
}
