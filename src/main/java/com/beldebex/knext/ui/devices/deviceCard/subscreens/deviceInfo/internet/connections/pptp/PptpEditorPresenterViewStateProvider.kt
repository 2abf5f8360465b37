package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `PptpEditorPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a new PptpEditorScreen$$State.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PptpEditorScreen$$State`()
    }
}
