/*
 * Provides this presenter's view state: each getViewState call returns a new
 * IEmptyPasswordScreen$$State.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EmptyPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEmptyPasswordScreen$$State`()
    }
}
