/*
 * Supplies the screen's view state by returning a fresh IInternetScreen$$State, which MvpViewState
 * uses to record and replay view commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InternetPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInternetScreen$$State`()
    }
}
