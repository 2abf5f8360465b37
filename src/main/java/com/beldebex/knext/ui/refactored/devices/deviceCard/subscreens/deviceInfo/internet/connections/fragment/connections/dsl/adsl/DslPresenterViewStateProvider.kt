package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `DslPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new IDslScreen$$State, so no two callers share a view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDslScreen$$State`()
    }

}
