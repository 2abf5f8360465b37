/*
 * Queues the calls a presenter makes on the notifications screen and forwards them to every
 * attached view. Each override wraps its arguments in a matching inner command and passes it to
 * the inherited queue with beforeApply. It then calls the same method on each view in mViews, and
 * calls afterApply only if at least one view received the call. Under OneExecutionStateStrategy,
 * beforeApply appends the command and afterApply removes it. A call made while no view is attached
 * therefore stays queued until the library replays it, once, to the next view that attaches.
 */
package com.beldebex.knext.ui.refactored.notifications

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsEventModel

/**
 * Implements the screen interface itself, so a presenter can call it exactly as it would call a
 * view. The mViews set and the mViewCommands queue come from MvpViewState and are shared by every
 * method below.
 */
class `INotificationsScreen$$State` : MvpViewState<INotificationsScreen>(), INotificationsScreen {
    /**
     * Order matters: the command must be queued before the views run it and removed only after
     * delivery. Example: if this is called with three events and no view is attached, the loop is
     * skipped and the command stays queued. A view that attaches later then receives that same
     * three-event list once.
     */
    override fun showEventList(events: List<NotificationsEventModel>) {
        val command = ShowEventListCommand(events)
        mViewCommands.beforeApply(command)
        // This check decides between delivering now and leaving the command queued for replay, and
        // every method below repeats it.
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showEventList(events)
            // afterApply sits inside the if, so a command that reached no view is never taken off
            // the queue.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If this is called twice while detached, two commands stay queued and both replay in call
     * order, so the view ends up showing the second code.
     */
    override fun showTelegramCode(telegramCode: String) {
        val command = ShowTelegramCodeCommand(telegramCode)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showTelegramCode(telegramCode)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Visibility changes are one-shot like everything else here: once delivered, the command is
     * removed, so a later reattach does not get this value back from this queue.
     */
    override fun setTelegramConnectVisibility(visible: Boolean) {
        val command = SetTelegramConnectVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.setTelegramConnectVisibility(visible)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot queuing as the connect flag; the two flags are separate commands, and a view
     * attaching late receives them in the order they were called.
     */
    override fun setTelegramReconnectVisibility(visible: Boolean) {
        val command = SetTelegramReconnectVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.setTelegramReconnectVisibility(visible)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A pending hide and a pending show of the code both stay queued and replay in call order, so
     * the last call decides the final visibility.
     */
    override fun setTelegramCodeVisibility(visible: Boolean) {
        val command = SetTelegramCodeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.setTelegramCodeVisibility(visible)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The event model is held by the command until some view receives it, and it is then dropped
     * from the queue.
     */
    override fun showEventEditor(event: NotificationsEventModel) {
        val command = ShowEventEditorCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showEventEditor(event)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A webhook error raised while no view is attached is still shown, once, when a view attaches.
     */
    override fun showWebhookError(errorMsg: String) {
        val command = ShowWebhookErrorCommand(errorMsg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showWebhookError(errorMsg)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This method takes no arguments, so the command carries only its tag and strategy.
     */
    override fun closeEventEditor() {
        val command = CloseEventEditorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.closeEventEditor()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If close is requested while detached, it waits in the queue and is run by the first view
     * that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.close()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each of the four showError overloads has its own command class, numbered in overload order,
     * because one class cannot hold the different argument types.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showError(message)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries an Int resource id rather than text; the view resolves it when the command runs.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showError(resourceId)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload has no arguments, so ShowError2Command stores nothing.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showError()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is kept in the command until delivery, so a replayed error passes the same
     * instance to the view.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showError(error)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two showToast overloads map to ShowToastCommand for a resource id and ShowToast1Command
     * for text.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showToast(resId)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A text toast requested while detached appears only once a view attaches.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showToast(msg)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued separately from showLoading; both use the same one-shot flow.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showLoadingAnyway()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is not kept after delivery, so a view that attaches after this has run does not
     * receive it again from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showTitle(title)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A showLoading and a later hideLoading made while detached both replay in order, so the view
     * ends with loading hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.showLoading()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If hideLoading runs with no view attached, it is queued rather than skipped, and it pairs
     * with any queued showLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.hideLoading()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Analytics logging goes through the same queue, so an event logged while detached reaches a
     * view only when one attaches.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.logEvent(event)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The overload with a value uses LogEvent1Command, which stores both the event and the Int.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.logEvent(event, value)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The URL opens on whichever view first receives the command, which may be one that attaches
     * after this call.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.openUrl(url)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two copyToClipboard overloads differ only in the extra toast message id carried by
     * CopyToClipboard1Command.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.copyToClipboard(label, copiedText)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * All three arguments are stored in the command so a replay passes exactly what was given
     * here.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.copyToClipboard(label, copiedText, toastMessageId)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The intents array is held by the command until delivery; if it is replayed to a newly
     * attached view, that view starts the activities then rather than at call time.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.startActivities(intents)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like startActivities, a single intent queued while detached is started by the first view
     * that attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: INotificationsScreen in mViews) view.startActivity(intent)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The string given to ViewCommand is its tag, and the strategy class is what beforeApply and
     * afterApply use to add and remove the command. apply repeats the screen call with the stored
     * arguments.
     */
    inner class ShowEventListCommand(
        val events: List<NotificationsEventModel>
    ) : ViewCommand<INotificationsScreen>("showEventList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showEventList(events)
        }
    }

    /**
     * Holds the code string until the queue hands the command to a view.
     */
    inner class ShowTelegramCodeCommand(
        val telegramCode: String
    ) : ViewCommand<INotificationsScreen>("showTelegramCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showTelegramCode(telegramCode)
        }
    }

    inner class SetTelegramConnectVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<INotificationsScreen>("setTelegramConnectVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramConnectVisibility(visible)
        }
    }

    inner class SetTelegramReconnectVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<INotificationsScreen>("setTelegramReconnectVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramReconnectVisibility(visible)
        }
    }

    inner class SetTelegramCodeVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<INotificationsScreen>("setTelegramCodeVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramCodeVisibility(visible)
        }
    }

    inner class ShowEventEditorCommand(
        val event: NotificationsEventModel
    ) : ViewCommand<INotificationsScreen>("showEventEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showEventEditor(event)
        }
    }

    inner class ShowWebhookErrorCommand(
        val errorMsg: String
    ) : ViewCommand<INotificationsScreen>("showWebhookError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showWebhookError(errorMsg)
        }
    }

    /**
     * Has no fields, so every instance applies the same call.
     */
    inner class CloseEventEditorCommand : ViewCommand<INotificationsScreen>("closeEventEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.closeEventEditor()
        }
    }

    inner class CloseCommand : ViewCommand<INotificationsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.close()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(message)
        }
    }

    /**
     * Shares the showError tag with the other three error commands. OneExecutionStateStrategy adds
     * and removes commands by instance, not by tag, so these commands do not replace one another
     * in the queue.
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * The no-argument error command also uses the showError tag, and it is queued as its own
     * instance.
     */
    inner class ShowError2Command : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError()
        }
    }

    /**
     * Keeps the Throwable so the view receives the original error object on replay.
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showToast(resId)
        }
    }

    /**
     * Uses the same showToast tag as ShowToastCommand but stores text instead of a resource id.
     */
    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<INotificationsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<INotificationsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showTitle(title)
        }
    }

    /**
     * Paired with HideLoadingCommand below, but the two are queued independently; one does not
     * cancel the other.
     */
    inner class ShowLoadingCommand : ViewCommand<INotificationsScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<INotificationsScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<INotificationsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Stores both the event and its Int value and replays the two-argument logEvent.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<INotificationsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<INotificationsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Carries the extra toast message id and calls the three-argument copyToClipboard overload.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Stores the Intent array for the multi-activity call.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<INotificationsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Stores the single Intent and replays startActivity with it.
     */
    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<INotificationsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.startActivity(intent)
        }
    }
}
