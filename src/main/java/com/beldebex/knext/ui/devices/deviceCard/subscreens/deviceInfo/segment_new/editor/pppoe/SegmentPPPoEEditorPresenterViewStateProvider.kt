/*
 * Gives the MVP framework a new SegmentPPPoEEditorView$$State object each time a view state is
 * requested for the PPPoE editor presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SegmentPPPoEEditorPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SegmentPPPoEEditorView$$State`()
    }
}
