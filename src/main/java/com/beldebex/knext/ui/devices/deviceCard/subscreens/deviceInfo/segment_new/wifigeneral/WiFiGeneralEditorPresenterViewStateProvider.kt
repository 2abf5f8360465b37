/*
 * Gives Moxy the view state for this presenter: each getViewState call returns a new
 * WifiGeneralEditorView$$State, which records view commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WiFiGeneralEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `WifiGeneralEditorView$$State`()
  }
}
