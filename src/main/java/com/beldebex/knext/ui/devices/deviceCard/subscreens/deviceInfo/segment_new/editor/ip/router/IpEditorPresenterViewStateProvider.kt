package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `IpEditorPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a new IpEditorView$$State on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IpEditorView$$State`()
}
