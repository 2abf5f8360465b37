/*
 * Supplies Moxy with a new ISchedulesListScreen$$State to serve as the presenter's view state.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SchedulesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISchedulesListScreen$$State`()
}
