/*
 * Supplies Moxy with the view state for WiFiGeneralEditorPresenter: every getViewState call
 * returns a fresh WifiGeneralEditorView$$State instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WiFiGeneralEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WifiGeneralEditorView$$State`()
    }
}
