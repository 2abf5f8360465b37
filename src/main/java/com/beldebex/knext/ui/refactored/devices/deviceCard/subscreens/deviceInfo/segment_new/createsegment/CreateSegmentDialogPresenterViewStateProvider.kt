/*
 * Gives the MVP library the view state for CreateSegmentDialogPresenter, creating a new
 * CreateSegmentView$$State on each call, through which the presenter's viewState calls pass.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import moxy.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateSegmentDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateSegmentView$$State`()

}
