/*
 * Supplies the restriction editor's view state: every getViewState call returns a newly
 * constructed `SegmentRestrictionEditorView$$State` instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SegmentRestrictionEditorPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SegmentRestrictionEditorView$$State`()
    }
}
