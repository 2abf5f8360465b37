/*
 * Supplies Moxy with the view-state object that records and replays ILoginDeviceScreen commands.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILoginDeviceScreen$$State`()
    }
}
