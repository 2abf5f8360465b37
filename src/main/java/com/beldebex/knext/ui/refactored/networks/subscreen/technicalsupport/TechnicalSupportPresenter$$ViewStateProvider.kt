package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name.
class `TechnicalSupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on each call, so presenters never share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITechnicalSupportScreen$$State`()
    }
}
