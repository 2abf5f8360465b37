package com.beldebex.knext.ui.schedule.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies IScheduleEditScreen$$State as the view state that ScheduleEditPresenter's viewState
 * calls go through.
 */
class `ScheduleEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IScheduleEditScreen$$State`()
}
