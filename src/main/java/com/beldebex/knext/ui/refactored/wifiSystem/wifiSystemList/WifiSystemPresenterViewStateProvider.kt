/*
 * Gives Moxy a new IWifiSystemScreen$$State as the view state through which WifiSystemPresenter
 * sends its commands.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WifiSystemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IWifiSystemScreen$$State`()

}
