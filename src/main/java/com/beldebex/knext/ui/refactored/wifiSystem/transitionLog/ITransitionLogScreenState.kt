/*
 * Records every call on the transition log screen in Moxy's view state and forwards it to whatever
 * activities are attached. This lets a presenter issue commands whether or not a view is present.
 * Each override wraps its arguments in a command object and lets the command's strategy update the
 * stored queue. It then delivers the call to each attached view and lets the strategy finish. A
 * command issued while no view is attached survives only if its strategy stored it, and it is
 * applied when a view attaches.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import android.content.Intent
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this exact name.
open class `ITransitionLogScreen$$State` : MvpViewState<ITransitionLogScreen>(), ITransitionLogScreen {

    /**
     * Every override below uses the same steps in this order: build the command, call beforeApply
     * so the strategy can record it, stop if no view is attached, then call the views and
     * afterApply. Because beforeApply runs before the view check, a stored command survives until
     * a view attaches. The early return also skips afterApply, so a one-execution command is not
     * removed yet.
     */
    override fun setStatusBarColor(resId: Int) {
        val currentState: ViewCommand<ITransitionLogScreen> = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        // More than one view can be attached, and each receives the same call with the same
        // arguments.
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        // AddToEndSingleStrategy leaves the command queued after delivery, so the latest status
        // bar color is applied again whenever a view reattaches.
        viewCommands.afterApply(currentState)
    }

    /**
     * Before queuing this command, AddToEndSingleStrategy drops any earlier command of the same
     * class, so at most one status bar color is kept. The class is inner, so each instance holds a
     * reference to this state object.
     */
    inner class SetStatusBarColorCommand internal constructor(val resId: Int) :
        ViewCommand<ITransitionLogScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.setStatusBarColor(this.resId)
        }
    }

    /**
     * A one-execution command: with no view attached, the Intent waits and is started once on the
     * next attach. After a view runs it, afterApply removes it, so a reattached view does not
     * start the same activity again.
     */
    override fun startActivity(intent: Intent) {
        val currentState: ViewCommand<ITransitionLogScreen> = StartActivityCommand(intent)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(currentState)
    }

    inner class StartActivityCommand internal constructor(val intent: Intent) :
        ViewCommand<ITransitionLogScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.startActivity(this.intent)
        }
    }

    /**
     * The command keeps the same array reference it hands to the views, so changes made to that
     * array before a queued replay are seen by the replayed call.
     */
    override fun startActivities(intents: Array<Intent>) {
        val currentState: ViewCommand<ITransitionLogScreen> = StartActivitiesCommand(intents)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(currentState)
    }

    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>) :
        ViewCommand<ITransitionLogScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.startActivities(this.intents)
        }
    }

    /**
     * This three-argument overload, which carries a toast message id, uses
     * CopyToClipboard1Command. The two-argument overload below uses CopyToClipboardCommand.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentState: ViewCommand<ITransitionLogScreen> = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand, and the two are told apart by
     * class. Being one-execution, each queued copy is applied once and then dropped.
     */
    inner class CopyToClipboard1Command internal constructor(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<ITransitionLogScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(currentState)
    }

    inner class CopyToClipboardCommand internal constructor(
        val label: String,
        val copiedText: String
    ) : ViewCommand<ITransitionLogScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.copyToClipboard(this.label, this.copiedText)
        }
    }

    override fun openUrl(url: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = OpenUrlCommand(url)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(currentState)
    }

    inner class OpenUrlCommand internal constructor(val url: String) :
        ViewCommand<ITransitionLogScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.openUrl(this.url)
        }
    }

    /**
     * A dialog requested while no view is attached is shown once on the next attach, not on every
     * later reattach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowInfoDialogCommand internal constructor(
        val title: String,
        val info: String
    ) : ViewCommand<ITransitionLogScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showInfoDialog(this.title, this.info)
        }
    }

    /**
     * SkipStrategy neither stores nor removes the command, so an event logged while no view is
     * attached is lost rather than sent later.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val currentState: ViewCommand<ITransitionLogScreen> = LogEvent1Command(event, value)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(currentState)
    }

    /**
     * Serves the overload that carries an Int value, while LogEventCommand serves the one without
     * it; both share the tag "logEvent".
     */
    inner class LogEvent1Command internal constructor(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<ITransitionLogScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.logEvent(this.event, this.value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val currentState: ViewCommand<ITransitionLogScreen> = LogEventCommand(event)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(currentState)
    }

    inner class LogEventCommand internal constructor(val event: AppAnalytics.EVENT) :
        ViewCommand<ITransitionLogScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.logEvent(this.event)
        }
    }

    /**
     * hideLoading and showLoading use separate command classes, so AddToEndSingleStrategy keeps
     * one of each and their queue order decides the end state. Example: showLoading then
     * hideLoading leaves [ShowLoading, HideLoading], which is replayed in that order, so loading
     * ends hidden. A later showLoading removes the old ShowLoading and appends a new one, giving
     * [HideLoading, ShowLoading], so loading ends shown.
     */
    override fun hideLoading() {
        val currentState: ViewCommand<ITransitionLogScreen> = HideLoadingCommand()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(currentState)
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<ITransitionLogScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.hideLoading()
        }
    }

    override fun showLoading() {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowLoadingCommand()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<ITransitionLogScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showLoading()
        }
    }

    /**
     * Each call replaces the queued ShowTitleCommand, so a reattached view gets only the last
     * title set.
     */
    override fun showTitle(title: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowTitleCommand(title)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowTitleCommand internal constructor(val title: String) :
        ViewCommand<ITransitionLogScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showTitle(this.title)
        }
    }

    /**
     * Unlike showLoading, this is one-execution and is removed once a view has run it. It also
     * does not replace a queued ShowLoadingCommand, so a later reattach replays only the queued
     * showLoading or hideLoading commands.
     */
    override fun showLoadingAnyway() {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<ITransitionLogScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showSnackBar(msg: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowSnackBarCommand internal constructor(val msg: String) :
        ViewCommand<ITransitionLogScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showSnackBar(this.msg)
        }
    }

    /**
     * The String overload of showToast uses ShowToast1Command and the Int overload uses
     * ShowToastCommand. Both are one-execution, so a message is shown once even across reattaches.
     */
    override fun showToast(msg: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowToast1Command(msg)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowToast1Command internal constructor(val msg: String) :
        ViewCommand<ITransitionLogScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showToast(this.msg)
        }
    }

    override fun showToast(resId: Int) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowToastCommand(resId)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowToastCommand internal constructor(val resId: Int) :
        ViewCommand<ITransitionLogScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showToast(this.resId)
        }
    }

    /**
     * The four showError overloads map to different classes under one tag. Throwable maps to
     * ShowError3Command, no arguments to ShowError2Command, a resource id to ShowError1Command and
     * a String to ShowErrorCommand. Keep this pairing when adding an overload, since each apply
     * calls the overload that its fields match.
     */
    override fun showError(error: Throwable) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowError3Command(error)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowError3Command internal constructor(val error: Throwable) :
        ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showError(this.error)
        }
    }

    override fun showError() {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowError2Command()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowError2Command internal constructor() :
        ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showError()
        }
    }

    override fun showError(resourceId: Int) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowError1Command(resourceId)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowError1Command internal constructor(val resourceId: Int) :
        ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showError(this.resourceId)
        }
    }

    override fun showError(message: String) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowErrorCommand(message)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowErrorCommand internal constructor(val message: String) :
        ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showError(this.message)
        }
    }

    /**
     * A close requested while no view is attached stays queued and closes the next view that
     * attaches; once applied, it is removed.
     */
    override fun close() {
        val currentState: ViewCommand<ITransitionLogScreen> = CloseCommand()
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(currentState)
    }

    inner class CloseCommand internal constructor() :
        ViewCommand<ITransitionLogScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.close()
        }
    }

    /**
     * Runs once per call. If the activity is detached, the list is queued and shown on the next
     * attach. After delivery the command is dropped, so a view that reattaches later gets no list
     * unless showLogs is called again.
     */
    override fun showLogs(logsList: List<TransitionLogEntry>) {
        val currentState: ViewCommand<ITransitionLogScreen> = ShowLogsCommand(logsList)
        viewCommands.beforeApply(currentState)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLogs(logsList)
        }
        viewCommands.afterApply(currentState)
    }

    inner class ShowLogsCommand internal constructor(val logsList: List<TransitionLogEntry>) :
        ViewCommand<ITransitionLogScreen>("showLogs", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITransitionLogScreen) {
            screen.showLogs(this.logsList)
        }
    }
}
