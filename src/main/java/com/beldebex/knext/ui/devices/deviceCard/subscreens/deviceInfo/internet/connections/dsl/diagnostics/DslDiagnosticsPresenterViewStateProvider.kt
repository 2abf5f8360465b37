/*
 * Supplies the view state for DslDiagnosticsPresenter by returning a new
 * IDslDiagnosticsScreen$$State each time one is requested.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DslDiagnosticsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDslDiagnosticsScreen$$State`()
    }
}
