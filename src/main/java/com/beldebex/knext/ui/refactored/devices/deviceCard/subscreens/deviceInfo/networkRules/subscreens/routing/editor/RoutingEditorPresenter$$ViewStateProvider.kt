/*
 * Supplies Moxy with the view state for RoutingEditorPresenter by returning a new
 * IRoutingEditorScreen$$State each time it is asked.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RoutingEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRoutingEditorScreen$$State`()
    }
}
