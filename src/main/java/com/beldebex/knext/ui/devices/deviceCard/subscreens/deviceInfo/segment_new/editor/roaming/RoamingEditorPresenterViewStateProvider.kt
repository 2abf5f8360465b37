/*
 * Supplies the presenter's view state by returning a new RoamingEditorView$$State each time
 * getViewState is called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RoamingEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    open override fun getViewState(): MvpViewState<out MvpView> {
        return `RoamingEditorView$$State`()
    }
}
