/*
 * Declares the notifications screen's view contract for Moxy. It pairs an event list that is
 * replayed to views with two one-shot navigation commands.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface INotificationsScreen : IScreen {

    /**
     * This method inherits the class-level strategy, so a re-attached view gets only the latest
     * list.
     */
    fun showEventList(events: List<NotificationsEventModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTgFragment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventEditor(event: NotificationsEventModel)
}
