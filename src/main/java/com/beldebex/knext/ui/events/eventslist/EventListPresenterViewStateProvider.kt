package com.beldebex.knext.ui.events.eventslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this class and the generated view state by name
class `EventListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to build the view state for EventsListView.
     */
    override fun getViewState(): MvpViewState<out MvpView>? = `EventsListView$$State`()
}
