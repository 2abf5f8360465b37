/*
 * Declares the events list screen on top of IScreen: a refreshing indicator, the list contents,
 * and two one-off actions that by default are kept for replay like every other call.
 */
package com.beldebex.knext.ui.events.eventslist

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.events.eventslist.models.EventListItem

@StateStrategyType(AddToEndSingleStrategy::class)
interface EventsListView : IScreen {
    fun isRefreshingItems(isRefreshing: Boolean)

    fun showEvents(eventListItems: MutableList<out EventListItem>)

    /**
     * Overrides the interface-wide strategy, so this call is delivered once rather than kept for
     * replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationSettings()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClearConfirmationDialog()
}
