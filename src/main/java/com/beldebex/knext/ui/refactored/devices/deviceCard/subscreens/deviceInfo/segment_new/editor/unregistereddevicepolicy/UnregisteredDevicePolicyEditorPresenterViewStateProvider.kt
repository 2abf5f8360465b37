/*
 * Gives the presenter a fresh UnregisteredDevicePolicyEditorView$$State object to use as its view
 * state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UnregisteredDevicePolicyEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UnregisteredDevicePolicyEditorView$$State`()
}
