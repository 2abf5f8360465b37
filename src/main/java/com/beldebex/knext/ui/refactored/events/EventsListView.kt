/*
 * Declares the events-list screen contract whose calls the State class records and replays.
 */
package com.beldebex.knext.ui.refactored.events

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.events.models.EventListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation default to AddToEndSingle, so only their latest call is
 * replayed to a newly attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EventsListView : IScreen {
    fun isRefreshingItems(isRefreshing: Boolean)

    fun showEvents(eventListItems: List<EventListItem>)

    /**
     * One-shot: replayed once to a view and then dropped, so the dialog does not reopen on
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClearConfirmationDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationSettings()
}
