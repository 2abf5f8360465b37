/*
 * Supplies Moxy with a new `IpEditorAdditionalModeView$$State` to act as the presenter's view
 * state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IpEditorAdditionalModePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IpEditorAdditionalModeView$$State`()
}
