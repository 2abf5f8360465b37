/*
 * Turns each call on a Telegram screen into a Moxy view command, so the screen can be driven while
 * detached and brought up to date when a view attaches. Every method builds a command and calls
 * viewCommands.beforeApply, which lets the command's strategy reshape the queue. It then forwards
 * the call to each attached view, and afterApply lets the strategy finish. The nested command
 * classes store the call's arguments and repeat it on a given view. The strategy class passed to
 * each one decides whether the command is replayed later, kept once per tag, or dropped.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The ViewStateProvider hands out this class. The presenter's viewState calls land here, not on
 * the view directly.
 */
class `ITelegramScreen$$State` : MvpViewState<ITelegramScreen>(), ITelegramScreen {
    /**
     * AddToEndSingleStrategy keeps only the newest command per tag. For example, calling with A
     * then B while detached replays only B on the next attach.
     */
    override fun setTelegramClientData(telegramClientData: String) {
        val command = SetTelegramClientDataCommand(telegramClientData)
        // beforeApply runs before the view check so that a detached screen still has the command
        // queued for replay. Moving it below the check would lose every call made while no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a one-shot command stays queued until a
        // view attaches and runs it.
        if (hasNotView()) return
        // views can hold more than one attached screen, and each receives the same call.
        for (screen in views) {
            screen.setTelegramClientData(telegramClientData)
        }
        // afterApply lets the strategy remove a command once it has been delivered. This is how
        // one-shot commands avoid running again on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Keyed by its own tag, so a recreated view is shown only the latest code string.
     */
    override fun showTelegramCode(telegramCodeString: String) {
        val command = ShowTelegramCodeCommand(telegramCodeString)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showTelegramCode(telegramCodeString)
        }
        viewCommands.afterApply(command)
    }

    /** IScreen **/
    override fun close() {
        // One-shot: if close is called while detached, the next attached view closes once, and
        // later attaches do not repeat it.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four showError overloads share the tag showError but use separate command classes. Under
     * the one-shot strategy each command is removed on its own, so the shared tag does not make
     * one error replace another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload, routed through ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The no-argument overload: the view alone chooses what to display.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable overload: the exception object is held in the queued command until it is
     * delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot, so a toast requested while detached appears once on the next attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String toast overload, with the same one-shot behaviour as the resource-id version.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this call is one-shot, so it is not replayed on later attaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use different tags, so neither replaces the other. For example,
     * show, hide, show while detached leaves the queue as hide then show, and the replay ends with
     * loading visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A later hideLoading removes only an older hideLoading from the queue, never a queued
     * showLoading. The order of the two decides the final state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues the event, so with no view attached it is dropped and never logged
     * later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument logEvent; the value is lost along with the event
     * when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a dialog requested while detached is shown once and is not reopened when a view
     * is recreated.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a URL requested while detached opens once on the next attach, and not again after
     * the view is recreated.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads are one-shot, so a copy requested while detached happens once
     * on attach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the intents array it was given, so changes made to that array before
     * delivery reach the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept per tag, so the last requested colour resource is reapplied to every view that attaches
     * later.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /** ITelegramScreen **/
    inner class SetTelegramClientDataCommand(
        val telegramClientData: String
    ) : ViewCommand<ITelegramScreen>("setTelegramClientData", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when replaying the queue to a newly attached view. It repeats the
         * original call with the stored argument.
         */
        override fun apply(screen: ITelegramScreen) = screen.setTelegramClientData(telegramClientData)
    }

    inner class ShowTelegramCodeCommand(
        val telegramCodeString: String
    ) : ViewCommand<ITelegramScreen>("showTelegramCode", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored code string. Only the latest one survives, because of the tag-keyed
         * strategy.
         */
        override fun apply(screen: ITelegramScreen) = screen.showTelegramCode(telegramCodeString)
    }

    /** IScreen **/
    inner class CloseCommand : ViewCommand<ITelegramScreen>("close", OneExecutionStateStrategy::class.java) {
        /**
         * Runs at most once per queued close, because the one-shot strategy removes the command
         * after delivery.
         */
        override fun apply(screen: ITelegramScreen) = screen.close()
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<ITelegramScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showError(message)
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<ITelegramScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showError(resourceId)
    }

    /**
     * Numbered class names only tell the overloads apart; the tag passed to ViewCommand stays the
     * method name.
     */
    inner class ShowError2Command : ViewCommand<ITelegramScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showError()
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<ITelegramScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showError(error)
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<ITelegramScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showToast(resId)
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<ITelegramScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showToast(msg)
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<ITelegramScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showSnackBar(msg)
    }

    /**
     * Its tag differs from showLoading, so the two never replace each other in the queue.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ITelegramScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showLoadingAnyway()
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<ITelegramScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showTitle(title)
    }

    /**
     * Stays queued until a newer showLoading replaces it, and is reapplied on each attach in
     * between.
     */
    inner class ShowLoadingCommand : ViewCommand<ITelegramScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showLoading()
    }

    /**
     * Like showLoading, it is replayed on each attach until a newer hideLoading replaces it.
     */
    inner class HideLoadingCommand : ViewCommand<ITelegramScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.hideLoading()
    }

    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<ITelegramScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.logEvent(event)
    }

    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<ITelegramScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.logEvent(event, value)
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<ITelegramScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.showInfoDialog(title, info)
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<ITelegramScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        /**
         * Opens the stored URL on the view that is receiving the replay.
         */
        override fun apply(screen: ITelegramScreen) = screen.openUrl(url)
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<ITelegramScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.copyToClipboard(label, copiedText)
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<ITelegramScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.copyToClipboard(label, copiedText, toastMessageId)
    }

    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<ITelegramScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the stored intents array to the view unchanged.
         */
        override fun apply(screen: ITelegramScreen) = screen.startActivities(intents)
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<ITelegramScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITelegramScreen) = screen.startActivity(intent)
    }

    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<ITelegramScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        /**
         * Reapplies the stored colour resource id to the attaching view.
         */
        override fun apply(screen: ITelegramScreen) = screen.setStatusBarColor(resId)
    }
}
