/*
 * Supplies Moxy with the view state for SegmentsListPresenter, building a new
 * SegmentsListView$$State object on every request.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SegmentsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SegmentsListView$$State`()
    }
}
