/*
 * Gives Moxy the view-state object for the segment restriction editor presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SegmentRestrictionEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `SegmentRestrictionEditorView$$State`()
}
