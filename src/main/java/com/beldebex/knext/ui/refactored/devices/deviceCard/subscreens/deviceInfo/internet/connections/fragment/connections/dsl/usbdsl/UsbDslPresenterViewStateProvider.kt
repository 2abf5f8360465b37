package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name.
class `UsbDslPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new state object, so callers never share one instance between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IUsbDslScreen$$State`()
}
