/*
 * Supplies moxy with the view state for IpoeEditorPresenter. Each call to getViewState constructs
 * a new `IIpoeEditorScreen$$State`, so calls never share an instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IpoeEditorPresenter$$ViewStateProvider` :
        ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIpoeEditorScreen$$State`()
    }
}
