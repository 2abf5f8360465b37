/*
 * Declares the notifications screen calls that go beyond those inherited from IScreen. The
 * annotation makes every call one-shot: it is delivered once and then dropped.
 * INotificationsScreen$$State implements each of these calls by queuing it as a command.
 */
package com.beldebex.knext.ui.notifications

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel

import java.util.ArrayList

@StateStrategyType(OneExecutionStateStrategy::class)
interface INotificationsScreen : IScreen {
    fun showEventList(events: ArrayList<NotificationsEventModel>)
    fun showTelegramCode(telegramCode: String?)
    fun setTelegramConnectVisibility(visible: Boolean)
    fun setTelegramReconnectVisibility(visible: Boolean)
    fun setTelegramCodeVisibility(visible: Boolean)
    fun showEventEditor(event: NotificationsEventModel?)
    fun showWebhookError(errorMsg: String?)
    fun closeEventEditor()
}
