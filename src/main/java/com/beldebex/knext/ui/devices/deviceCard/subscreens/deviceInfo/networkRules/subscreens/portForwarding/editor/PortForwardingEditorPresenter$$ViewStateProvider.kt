/*
 * Supplies Moxy with a new IPortForwardingEditorScreen$$State instance on each call, as the view
 * state for PortForwardingEditorPresenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PortForwardingEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPortForwardingEditorScreen$$State`()
}
