/*
 * Supplies the view state for UsbListPresenter: each getViewState call creates a new
 * IUsbListView$$State.
 */
package com.beldebex.knext.ui.usb.usbList

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UsbListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUsbListView$$State`()
    }
}
