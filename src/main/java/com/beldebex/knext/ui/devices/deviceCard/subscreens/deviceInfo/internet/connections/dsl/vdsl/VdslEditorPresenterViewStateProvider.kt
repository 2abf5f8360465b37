/*
 * Supplies the MVP framework with a new VdslEditorScreen$$State, the view-state object that
 * records the commands sent to the VDSL editor view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VdslEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VdslEditorScreen$$State`()
    }
}
