/*
 * Gives Moxy a new `IPortForwardingEditorScreen$$State` view state for
 * `PortForwardingEditorPresenter` each time one is requested.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PortForwardingEditorPresenter$$ViewStateProvider`:ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPortForwardingEditorScreen$$State`()
}
