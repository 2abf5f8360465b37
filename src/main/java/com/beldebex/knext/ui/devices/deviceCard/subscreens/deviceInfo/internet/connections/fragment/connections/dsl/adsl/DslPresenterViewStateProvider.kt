package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated class names.
open class `DslPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every call builds a fresh IDslScreen$$State, so callers never share one view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IDslScreen$$State`()

}
