/*
 * Supplies the presenter's view state, creating a new `EventsListView$$State` on every
 * getViewState call.
 */
package com.beldebex.knext.ui.refactored.events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EventsListView$$State`()
}
