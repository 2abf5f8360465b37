/*
 * Supplies Moxy with the view state for WiFiEditorPresenter: each getViewState call creates a new
 * WiFiEditorView$$State for WiFiEditorView.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WiFiEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WiFiEditorView$$State`()
    }
}
