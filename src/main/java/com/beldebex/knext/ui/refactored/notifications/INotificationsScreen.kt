/*
 * Declares the notifications screen actions on top of IScreen, and INotificationsScreen$$State
 * queues and replays these calls to attached views.
 */
package com.beldebex.knext.ui.refactored.notifications

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsEventModel

/**
 * Applies OneExecutionStateStrategy to every method here, so each call runs once on the views
 * attached at that moment and is not kept for later attaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface INotificationsScreen: IScreen {

    fun showEventList(events: List<NotificationsEventModel>)
    fun showTelegramCode(telegramCode: String)
    fun setTelegramConnectVisibility(visible: Boolean)
    fun setTelegramReconnectVisibility(visible: Boolean)
    fun setTelegramCodeVisibility(visible: Boolean)
    fun showEventEditor(event: NotificationsEventModel)
    fun showWebhookError(errorMsg: String)
    fun closeEventEditor()
}
