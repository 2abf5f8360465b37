/*
 * Supplies Moxy with a new SegmentIgmpEditorView$$State each time the presenter's view state is
 * requested.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SegmentIgmpEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SegmentIgmpEditorView$$State`()
}
