/*
 * Tells the MVP library which view state RoutingEditorPresenter uses; each call returns a new
 * IRoutingEditorScreen$$State instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RoutingEditorPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRoutingEditorScreen$$State`()
    }
}
