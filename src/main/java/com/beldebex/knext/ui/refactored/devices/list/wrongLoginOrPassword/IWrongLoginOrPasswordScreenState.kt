/*
 * Keeps the wrong-login screen's view commands in Moxy's command queue and forwards each call to
 * the views attached at that moment, so a view that attaches later replays what the strategies
 * kept. Every overridden method builds a ViewCommand and hands it to viewCommands.beforeApply. It
 * returns early when no view is attached; otherwise it calls the same method on each attached view
 * and then calls afterApply. The inner command classes pair a tag with a strategy.
 * OneExecutionStateStrategy commands run once and then leave the queue, AddToEndSingleStrategy
 * commands replace an earlier command with the same tag, and SkipStrategy commands are never
 * queued.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Serves both as the object callers talk to and as the replay buffer: Moxy applies the stored
 * commands, in queue order, to a view when that view attaches.
 */
class `IWrongLoginOrPasswordScreen$$State` : MvpViewState<IWrongLoginOrPasswordScreen>(),
    IWrongLoginOrPasswordScreen {

    /**
     * beforeApply runs before the view check, so with no view attached the close command still
     * sits in the queue and reaches the next view that attaches. afterApply, skipped on that path,
     * is where a one-shot command is dropped after it has run.
     */
    override fun close() {

        val currentCommand = CloseCommand()

        viewCommands.beforeApply(currentCommand)

        // An empty views set means there is nothing to deliver now. Returning here also skips
        // afterApply, which leaves the queued command pending for replay.
        if (hasNotView())
            return

        // The call goes to every attached view, not only the most recent one.
        views.forEach {
            it.close()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * All four showError overloads share the tag showError but use separate command classes, so a
     * queued command keeps the arguments of the overload that was actually called.
     */
    override fun showError(message: String) {

        val currentCommand = ShowErrorCommand(message)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Same flow as showError(message), carrying the Int resourceId instead of text.
     */
    override fun showError(resourceId: Int) {

        val currentCommand = ShowError1Command(resourceId)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun showError() {

        val currentCommand = ShowError2Command()

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The queued command holds the Throwable until a view receives it, so the Throwable stays
     * referenced while no view is attached.
     */
    override fun showError(error: Throwable) {

        val currentCommand = ShowError3Command(error)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * ShowToastCommand is one-shot, so a toast requested while detached appears once on the next
     * attach and not again on later attaches.
     */
    override fun showToast(resId: Int) {

        val currentCommand = ShowToastCommand(resId)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun showToast(msg: String) {

        val currentCommand = ShowToast1Command(msg)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun showSnackBar(msg: String) {

        val currentCommand = ShowSnackBarCommand(msg)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Unlike showLoading, this call is queued under OneExecutionStateStrategy, so it is replayed
     * once rather than kept as lasting state.
     */
    override fun showLoadingAnyway() {

        val currentCommand = ShowLoadingAnywayCommand()

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest title. Calling showTitle("A") and then
     * showTitle("B") while detached leaves a single ShowTitleCommand with "B" for the next view.
     */
    override fun showTitle(title: String) {

        val currentCommand = ShowTitleCommand(title)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * showLoading and hideLoading use different tags, so each is replaced only by a newer call of
     * itself, not by a call of the other.
     */
    override fun showLoading() {

        val currentCommand = ShowLoadingCommand()

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun hideLoading() {

        val currentCommand = HideLoadingCommand()

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Under SkipStrategy, beforeApply stores nothing. With no view attached the event is dropped,
     * and a view that attaches later does not log it.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {

        val currentCommand = LogEventCommand(event)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Same delivery as logEvent(event); the Int value is passed through unchanged.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {

        val currentCommand = LogEvent1Command(event, value)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * One-shot, so the dialog reaches the next attached view once and is not shown again when a
     * later view attaches.
     */
    override fun showInfoDialog(title: String, info: String) {

        val currentCommand = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Queued once, so a URL requested while no view is attached is opened when a view attaches
     * instead of being lost.
     */
    override fun openUrl(url: String) {

        val currentCommand = OpenUrlCommand(url)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun copyToClipboard(label: String, copiedText: String) {

        val currentCommand = CopyToClipboardCommand(label, copiedText)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Shares the copyToClipboard tag with the two-argument form and also carries toastMessageId to
     * the view.
     */
    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMessageId: Int
    ) {

        val currentCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * One-shot like startActivity, so the launch is replayed at most once however many times views
     * attach.
     */
    override fun startActivities(intents: Array<Intent>) {

        val currentCommand = StartActivitiesCommand(intents)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun startActivity(intent: Intent) {

        val currentCommand = StartActivityCommand(intent)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Kept under AddToEndSingleStrategy, so only the last resId stays queued for views that attach
     * later.
     */
    override fun setStatusBarColor(resId: Int) {

        val currentCommand = SetStatusBarColorCommand(resId)

        viewCommands.beforeApply(currentCommand)

        if (hasNotView())
            return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * A command's tag and strategy class decide how viewCommands stores it, and apply is what runs
     * when the queue replays it into a view.
     */
    inner class CloseCommand :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {

        /**
         * Runs during replay; the live path in close() calls the view directly instead.
         */
        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * Has no arguments, so replaying it calls the parameterless showError.
     */
    inner class ShowError2Command :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IWrongLoginOrPasswordScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showSnackBar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Unlike the one-shot commands above, this command stays queued after being applied, so every
     * view that attaches later gets the title again.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * AddToEndSingleStrategy with tag showLoading: a newer showLoading call replaces this command
     * in the queue.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Tagged logEvent under SkipStrategy, which keeps it out of the queue entirely.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "logEvent",
            SkipStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Shares the logEvent tag and the SkipStrategy with LogEventCommand, adding the Int value.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IWrongLoginOrPasswordScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * One-shot command that keeps title and info until a view receives them.
     */
    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<IWrongLoginOrPasswordScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * One-shot command that holds the url until delivered.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IWrongLoginOrPasswordScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The three-argument copy command; it keeps toastMessageId alongside the label and text.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IWrongLoginOrPasswordScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array given to startActivities until a view receives it.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * One-shot command that holds a single Intent until delivered.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Stays queued after being applied, so each newly attached view receives the latest status bar
     * colour resId.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IWrongLoginOrPasswordScreen>(
            "setStatusBarColor",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(screen: IWrongLoginOrPasswordScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
