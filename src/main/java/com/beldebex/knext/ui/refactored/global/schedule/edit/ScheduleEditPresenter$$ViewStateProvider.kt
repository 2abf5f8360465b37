package com.beldebex.knext.ui.refactored.global.schedule.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its generated class name
open class `ScheduleEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new IScheduleEditScreen$$State.
     */
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IScheduleEditScreen$$State`()
    }
}
