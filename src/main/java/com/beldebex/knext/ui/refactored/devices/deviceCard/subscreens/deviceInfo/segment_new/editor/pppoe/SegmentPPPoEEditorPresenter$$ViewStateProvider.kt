/*
 * Supplies Moxy with a new SegmentPPPoEEditorView$$State object each time getViewState is called
 * for this presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SegmentPPPoEEditorPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SegmentPPPoEEditorView$$State`()
}
