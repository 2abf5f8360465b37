/*
 * Returns a new IWifiSystemScreen$$State as the view state through which this presenter's view
 * commands pass.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `WifiSystemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWifiSystemScreen$$State`()
    }
}
