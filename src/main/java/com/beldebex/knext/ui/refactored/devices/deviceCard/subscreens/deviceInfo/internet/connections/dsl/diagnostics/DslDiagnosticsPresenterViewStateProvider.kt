/*
 * Supplies Moxy with the view state for DslDiagnosticsPresenter, creating a new
 * IDslDiagnosticsScreen$$State on every call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DslDiagnosticsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDslDiagnosticsScreen$$State`()
    }
}
