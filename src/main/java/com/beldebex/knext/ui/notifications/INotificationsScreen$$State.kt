/*
 * Buffers calls made on the notifications screen so that a screen that is detached when a call
 * arrives still gets the call later. Each public method wraps its arguments in a matching inner
 * ViewCommand and lets mViewCommands register it. It then calls the same method directly on every
 * attached view, and only after that reports the command as applied. Every command uses
 * OneExecutionStateStrategy, so a command stays in the queue from beforeApply until afterApply.
 * When no view is attached, afterApply is skipped and the command waits until it is replayed on an
 * attached view through its apply method. The queue in mViewCommands is the only state these
 * methods share.
 */
package com.beldebex.knext.ui.notifications

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel

import java.util.ArrayList

// Records each call as a command and forwards it to the attached views.
class `INotificationsScreen$$State` : MvpViewState<INotificationsScreen>(), INotificationsScreen {
    /**
     * Traces the pattern every method below follows. With two attached views, the list goes to
     * both, and then the command leaves the queue. With mViews empty, the command stays queued and
     * keeps this same ArrayList reference, so items added to the list before a view attaches show
     * up in the replay.
     */
    override fun showEventList(events: ArrayList<NotificationsEventModel>) {
        val command: ViewCommand<INotificationsScreen> = ShowEventListCommand(events)
        // beforeApply has to run before the views are touched: under OneExecutionStateStrategy it
        // adds the command to the queue, and that queue entry is what keeps the call if no view is
        // present.
        mViewCommands.beforeApply(command)
        // The null check covers a view state that has no view set yet. In that case, as with an
        // empty set, nothing is delivered now and the command stays queued.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEventList(events)
            }
            // afterApply sits inside the branch so that a command leaves the queue only after at
            // least one view has run it. Moving it out of the branch would drop calls made while
            // the screen is detached.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null code is stored and forwarded unchanged; this class gives null no meaning of its own.
     */
    override fun showTelegramCode(telegramCode: String?) {
        val command: ViewCommand<INotificationsScreen> = ShowTelegramCodeCommand(telegramCode)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTelegramCode(telegramCode)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The three Telegram visibility setters are separate commands. Calls made while detached are
     * replayed in the order they were made, so a later call to the same setter is applied after an
     * earlier one.
     */
    override fun setTelegramConnectVisibility(visible: Boolean) {
        val command: ViewCommand<INotificationsScreen> = SetTelegramConnectVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setTelegramConnectVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setTelegramReconnectVisibility(visible: Boolean) {
        val command: ViewCommand<INotificationsScreen> = SetTelegramReconnectVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setTelegramReconnectVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setTelegramCodeVisibility(visible: Boolean) {
        val command: ViewCommand<INotificationsScreen> = SetTelegramCodeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setTelegramCodeVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * event may be null. It is queued and passed on as it is, with no check here.
     */
    override fun showEventEditor(event: NotificationsEventModel?) {
        val command: ViewCommand<INotificationsScreen> = ShowEventEditorCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEventEditor(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * As with showTelegramCode, a null message reaches the view as it is.
     */
    override fun showWebhookError(errorMsg: String?) {
        val command: ViewCommand<INotificationsScreen> = ShowWebhookErrorCommand(errorMsg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showWebhookError(errorMsg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A call with no arguments still creates a new command object each time. Two closeEventEditor
     * calls made while detached therefore queue two commands, and both replay.
     */
    override fun closeEventEditor() {
        val command: ViewCommand<INotificationsScreen> = CloseEventEditorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeEventEditor()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A queued close is replayed on the next attach however long ago it was called, because this
     * class never expires queued commands.
     */
    override fun close() {
        val command: ViewCommand<INotificationsScreen> = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads map, in order, to ShowErrorCommand, ShowError1Command,
     * ShowError2Command and ShowError3Command. The number only tells the overloads apart, and all
     * four carry the tag showError.
     */
    override fun showError(message: String) {
        val command: ViewCommand<INotificationsScreen> = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(resourceId: Int) {
        val command: ViewCommand<INotificationsScreen> = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command: ViewCommand<INotificationsScreen> = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable stays referenced by the queued command until a view runs it, so a detached
     * screen keeps the error object alive.
     */
    override fun showError(error: Throwable) {
        val command: ViewCommand<INotificationsScreen> = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The id is stored as a plain Int. Only the view interprets it, when the command runs.
     */
    override fun showToast(resId: Int) {
        val command: ViewCommand<INotificationsScreen> = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command: ViewCommand<INotificationsScreen> = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoadingAnyway() {
        val command: ViewCommand<INotificationsScreen> = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command: ViewCommand<INotificationsScreen> = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading are separate commands. If both are called while detached, both
     * replay in call order, so the view ends up with whichever was called last.
     */
    override fun showLoading() {
        val command: ViewCommand<INotificationsScreen> = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command: ViewCommand<INotificationsScreen> = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both logEvent overloads are queued like any other command, so a call made while detached
     * reaches no view until one attaches and replays it.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command: ViewCommand<INotificationsScreen> = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command: ViewCommand<INotificationsScreen> = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openUrl(url: String) {
        val command: ViewCommand<INotificationsScreen> = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command: ViewCommand<INotificationsScreen> = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload uses CopyToClipboard1Command; the two-argument form uses
     * CopyToClipboardCommand.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command: ViewCommand<INotificationsScreen> = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Intent array is kept by reference in the command, not copied, until a view runs it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command: ViewCommand<INotificationsScreen> = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is queued like the rest. A startActivity issued while detached runs against
     * whichever view attaches next.
     */
    override fun startActivity(intent: Intent) {
        val command: ViewCommand<INotificationsScreen> = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSnackBar(msg: String) {
        val command: ViewCommand<INotificationsScreen> = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSnackBar(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command: ViewCommand<INotificationsScreen> = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showInfoDialog(title, info)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like showToast, the resource id is forwarded as a raw Int and is resolved only by the view.
     */
    override fun setStatusBarColor(resId: Int) {
        val command: ViewCommand<INotificationsScreen> = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setStatusBarColor(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command captures the arguments of one call and repeats that call on a view in apply.
     * apply is the path used on replay, while first delivery in the methods above calls the view
     * directly. The strategy is fixed here as a constructor argument, so changing the annotation
     * on INotificationsScreen alone does not change how these commands are queued.
     */
    inner class StartActivityCommand (
            val intent: Intent
        ) : ViewCommand<INotificationsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand (
            val intents: Array<Intent>
        ) : ViewCommand<INotificationsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * CopyToClipboard1Command and CopyToClipboardCommand share the tag copyToClipboard. The class,
     * not the tag, decides which overload apply calls.
     */
    inner class CopyToClipboard1Command (
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
        ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand (
            val label: String,
            val copiedText: String
        ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand (
            val url: String
        ) : ViewCommand<INotificationsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.openUrl(url)
        }
    }

    /**
     * In the same way, the extra value is what sends this command to the two-argument logEvent
     * overload.
     */
    inner class LogEvent1Command (
            val event: AppAnalytics.EVENT,
            val value: Int
        ) : ViewCommand<INotificationsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand (
            val event: AppAnalytics.EVENT
        ) : ViewCommand<INotificationsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Commands without arguments are still separate instances. The queue drops this one only when
     * afterApply receives this exact object.
     */
    inner class HideLoadingCommand :
            ViewCommand<INotificationsScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
            ViewCommand<INotificationsScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand (
            val title: String
        ) : ViewCommand<INotificationsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand :
            ViewCommand<INotificationsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command (
            val msg: String
        ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand (
            val resId: Int
        ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showToast(resId)
        }
    }

    /**
     * The command keeps the Throwable itself rather than its message, so the view decides how to
     * show it.
     */
    inner class ShowError3Command (
            val error: Throwable
        ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command :
            ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command (
            val resourceId: Int
        ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand (
            val message: String
        ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showError(message)
        }
    }

    inner class CloseCommand :
            ViewCommand<INotificationsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.close()
        }
    }

    inner class CloseEventEditorCommand :
            ViewCommand<INotificationsScreen>("closeEventEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.closeEventEditor()
        }
    }

    /**
     * errorMsg stays nullable through the command, matching the interface signature.
     */
    inner class ShowWebhookErrorCommand (
            val errorMsg: String?
        ) : ViewCommand<INotificationsScreen>("showWebhookError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showWebhookError(errorMsg)
        }
    }

    inner class ShowEventEditorCommand (
            val event: NotificationsEventModel?
        ) : ViewCommand<INotificationsScreen>("showEventEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showEventEditor(event)
        }
    }

    inner class SetTelegramCodeVisibilityCommand (
            val visible: Boolean
        ) : ViewCommand<INotificationsScreen>("setTelegramCodeVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramCodeVisibility(visible)
        }
    }

    inner class SetTelegramReconnectVisibilityCommand (
            val visible: Boolean
        ) : ViewCommand<INotificationsScreen>("setTelegramReconnectVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramReconnectVisibility(visible)
        }
    }

    inner class SetTelegramConnectVisibilityCommand (
            val visible: Boolean
        ) : ViewCommand<INotificationsScreen>("setTelegramConnectVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setTelegramConnectVisibility(visible)
        }
    }

    inner class ShowTelegramCodeCommand (
            val telegramCode: String?
        ) : ViewCommand<INotificationsScreen>("showTelegramCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showTelegramCode(telegramCode)
        }
    }

    /**
     * events holds the caller's list object, not a snapshot taken when the call was made.
     */
    inner class ShowEventListCommand (
            val events: ArrayList<NotificationsEventModel>
        ) : ViewCommand<INotificationsScreen>("showEventList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showEventList(events)
        }
    }

    inner class ShowSnackBarCommand (
            val msg: String
        ) : ViewCommand<INotificationsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowInfoDialogCommand (
            val title: String,
            val info: String
        ) : ViewCommand<INotificationsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * Like every command in this class, it is tagged with the name of the method it replays.
     */
    inner class SetStatusBarColorCommand (
            val resId: Int
        ) : ViewCommand<INotificationsScreen>("setStatusBarColor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INotificationsScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
