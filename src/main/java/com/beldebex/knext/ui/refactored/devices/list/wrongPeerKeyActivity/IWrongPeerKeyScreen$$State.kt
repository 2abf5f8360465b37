/*
 * Implements the peer-key screen as a Moxy view state. Every call is turned into a command object
 * and forwarded to each attached view, and calls made while no view is attached can be kept and
 * replayed later. Each override builds its command and passes it to viewCommands.beforeApply, so
 * the command's strategy can queue it. It returns early when no view is attached; otherwise it
 * calls the same method on every view and then calls afterApply, so the strategy can prune the
 * command. The inner command classes hold the arguments and replay them through apply.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The class implements IWrongPeerKeyScreen itself, so the presenter can call it as if it were the
 * view. views holds the attached screens, and viewCommands is the one queue that every command
 * below shares.
 */
class `IWrongPeerKeyScreen$$State`: MvpViewState<IWrongPeerKeyScreen>(), IWrongPeerKeyScreen {

    /**
     * The order of steps matters here and in every override. beforeApply runs before the
     * hasNotView check; otherwise a call made while detached would never be queued and would be
     * lost. afterApply runs only after a real delivery, so with no view the command stays waiting
     * for the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the command queued only until it has been applied once. A
     * screen that closes and then reattaches is therefore not told to close again.
     */
    inner class CloseCommand: ViewCommand<IWrongPeerKeyScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.close()
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four error commands share the tag showError but keep their own arguments. Because they
     * are one-shot, two errors raised while detached are both replayed, in call order, when a view
     * attaches.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id overload's command. Like the others, it is removed once applied.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command();
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a replay simply repeats the call.
     */
    inner class ShowError2Command: ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showError()
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself until the command is applied.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showError(error)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot. A toast raised while detached appears once on the next attach and never
     * again.
     */
    inner class ShowToastCommand(val resId: Int): ViewCommand<IWrongPeerKeyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same strategy as ShowToastCommand, but holds the text instead of a resource id.
     */
    inner class ShowToast1Command(val msg: String): ViewCommand<IWrongPeerKeyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A snack bar follows the same one-shot rule as the toasts.
     */
    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IWrongPeerKeyScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand();
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is dropped after it is shown. A view that attaches after
     * delivery does not get the spinner back from this command.
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<IWrongPeerKeyScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest title. Each showTitle removes any earlier
     * queued command of the same class and appends itself, and the command is not removed after
     * delivery. Every view that attaches later is therefore given just the current title.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<IWrongPeerKeyScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showTitle(title)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand();
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command classes, so the queue can hold one of each,
     * in the order they were last called. For example, the calls show, hide, show leave the queue
     * as [hide, show], and a view attaching then ends up showing the spinner.
     */
    inner class ShowLoadingCommand: ViewCommand<IWrongPeerKeyScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand();
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If hide is the latest of the two, a reattached view replays show then hide and ends with
     * loading hidden.
     */
    inner class HideLoadingCommand: ViewCommand<IWrongPeerKeyScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Logging an event never waits for a view. It is handed to whatever views are attached at that
     * moment.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never keeps the command in the queue. An event logged while no view is attached
     * reaches no screen and is not replayed later.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IWrongPeerKeyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two-argument overload follows the same no-queue rule, so its value is lost as well when
     * no view is attached.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IWrongPeerKeyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog is one-shot. It opens once, on the first view that receives it.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<IWrongPeerKeyScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening a URL while detached is queued and happens once on the next attach.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<IWrongPeerKeyScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The copy is performed once, and reattaching does not repeat it.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IWrongPeerKeyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload also passes a toast message id. It shares the copyToClipboard tag but is its
     * own command class.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IWrongPeerKeyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole intent array is stored in the command and handed over unchanged on replay.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IWrongPeerKeyScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A single activity launch made while detached happens on the next attach and is then removed.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IWrongPeerKeyScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId);
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps the latest colour in the queue after it has been applied, so
     * every view that attaches has it reapplied.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IWrongPeerKeyScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWrongPeerKeyScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
