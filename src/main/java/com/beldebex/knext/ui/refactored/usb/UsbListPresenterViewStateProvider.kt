/*
 * Gives Moxy a new IUsbListView$$State each time a view state for UsbListPresenter is requested.
 */
package com.beldebex.knext.ui.refactored.usb

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UsbListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUsbListView$$State`()
    }
}
