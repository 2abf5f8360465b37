/*
 * Supplies a new RenameSegmentView$$State as this presenter's MvpViewState, which records
 * viewState commands and replays them to attached views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import moxy.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RenameSegmentDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RenameSegmentView$$State`()
}
