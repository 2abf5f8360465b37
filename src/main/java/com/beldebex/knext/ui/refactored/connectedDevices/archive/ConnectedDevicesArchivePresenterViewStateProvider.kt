/*
 * Supplies the presenter's view state by returning a new ConnectedDevicesArchiveScreen$$State each
 * time it is asked.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectedDevicesArchivePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConnectedDevicesArchiveScreen$$State`()

}
