/*
 * Provides the view state for the unregistered device policy editor presenter by returning a new
 * `UnregisteredDevicePolicyEditorView$$State` each time it is asked.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UnregisteredDevicePolicyEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UnregisteredDevicePolicyEditorView$$State`()
    }
}
