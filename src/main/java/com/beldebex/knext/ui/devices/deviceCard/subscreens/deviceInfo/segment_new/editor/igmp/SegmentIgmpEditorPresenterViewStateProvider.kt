/*
 * Gives the Moxy framework the view-state object for SegmentIgmpEditorPresenter, which keeps view
 * commands and replays them to a reattached view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SegmentIgmpEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SegmentIgmpEditorView$$State`()
}
