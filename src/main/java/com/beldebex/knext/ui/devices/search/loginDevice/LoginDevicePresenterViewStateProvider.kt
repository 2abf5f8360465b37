/*
 * Provides the screen's view state object so the MVP framework can replay commands to
 * ILoginDeviceScreen.
 */
package com.beldebex.knext.ui.devices.search.loginDevice

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoginDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILoginDeviceScreen$$State`()
}
