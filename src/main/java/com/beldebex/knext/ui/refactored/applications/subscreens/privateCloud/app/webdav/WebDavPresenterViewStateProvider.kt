package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `WebDavPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the generated view state that keeps and replays IWebDavScreen commands for this
     * presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWebDavScreen$$State`()
    }
}
