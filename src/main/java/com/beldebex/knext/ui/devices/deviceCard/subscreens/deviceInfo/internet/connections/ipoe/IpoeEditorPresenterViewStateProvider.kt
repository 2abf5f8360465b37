package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider by its generated class name
open class `IpoeEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new generated state instance, so presenters never share view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IIpoeEditorScreen$$State`()
}
