/*
 * Supplies the view state for VdslEditorPresenter: each getViewState call builds a new
 * VdslEditorScreen$$State instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import moxy.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `VdslEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VdslEditorScreen$$State`()
    }
}
