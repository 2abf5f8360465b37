/*
 * Supplies Moxy with a new SegmentPortsEditorScreen$$State as the view state through which
 * SegmentPortsEditorPresenter's view commands reach the screen.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SegmentPortsEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SegmentPortsEditorScreen$$State`()
    }
}
