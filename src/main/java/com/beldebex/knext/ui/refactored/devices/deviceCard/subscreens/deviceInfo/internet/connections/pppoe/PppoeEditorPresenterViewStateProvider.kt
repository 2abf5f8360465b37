/*
 * Supplies Moxy with a new PppoeEditorScreen$$State view-state object each time the presenter's
 * view state is requested.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PppoeEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PppoeEditorScreen$$State`()
    }
}
