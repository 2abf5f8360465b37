/*
 * Moxy view state that sits between a presenter and the NatConnectionsScreen views it drives,
 * implementing every method of the contract, including those inherited from IScreen. Each call
 * wraps its arguments in a ViewCommand and hands it to mViewCommands so the command's strategy can
 * queue it. It then forwards the call to each attached view and lets the strategy finish with the
 * command. Only the two loading commands use add-to-end-single and stay queued for replay; all
 * others are one-execution.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.NatConnection

/**
 * View state for [NatConnectionsScreen]; Moxy locates it by the "$$State" class name.
 */
class `NatConnectionsScreen$$State` : MvpViewState<NatConnectionsScreen>(), NatConnectionsScreen {
    override fun showConnections(connections: List<NatConnection>) {
        val command = ShowConnectionsCommand(connections)
        // beforeApply runs first, even with no view attached, so the command is already in the
        // queue that a view attaching later will replay.
        mViewCommands.beforeApply(command)
        // A null and an empty mViews both return here and skip afterApply; for this one-execution
        // command that leaves it queued, so it is delivered once when a view next attaches.
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        // Each attached view receives the same list reference, in the order mViews iterates.
        for (view in mViews) {
            view.showConnections(connections)
        }

        // afterApply runs only after every view has been called; for a one-execution command it
        // drops the command, so a later attach does not redraw the same list.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, deliver, release order as showConnections; a null selectedFieldIndex
     * is passed through and stored in the command unchanged.
     */
    override fun showSelectSortDialog(sortFields: List<String>, selectedFieldIndex: Int?) {
        val command = ShowSelectSortDialogCommand(sortFields, selectedFieldIndex)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectSortDialog(sortFields, selectedFieldIndex)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close is one-execution: if it is called with no view attached, it waits in the queue, closes
     * the first view to attach and is then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads map to four separate command classes that all carry the
     * showError tag; each apply calls back into the matching overload.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload takes no arguments, so every queued ShowError2Command repeats the same call;
     * if several pile up while no view is attached, each is delivered in turn.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the command until it is delivered, or until a view attaches if none
     * is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showToast(resId) and showToast(msg) build separate one-execution commands; queued toasts
     * from both overloads replay in the order they were called.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this one-execution command is not kept after delivery, so a recreated
     * view does not get it again.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showTitle is one-execution here, so the title is not part of the state replayed to a view
     * that attaches after delivery.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are the only add-to-end-single commands here: afterApply leaves
     * them queued, and a new call drops an earlier queued command of the same class before adding
     * itself.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling showLoading, then hideLoading, then showLoading leaves the queue as
     * [HideLoadingCommand, ShowLoadingCommand], so a reattached view runs hide first and show
     * last.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads are one-execution, so a logged event is not replayed to views that
     * attach later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        // If no view is attached, the event stays queued and is logged by the first view to
        // attach.
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Int value travels with the event in LogEvent1Command; apply sends both to the
     * two-argument overload.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * openUrl is one-execution, so a URL requested while detached opens once on the next attach
     * and not on later ones.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads are one-execution, so a copy is not replayed to views that
     * attach later.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        // The label and text are stored in the command, so a copy requested while no view is
        // attached happens once a view attaches.
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * toastMessageId goes to the view unchanged; its own command class keeps this overload apart
     * from the two-argument one.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The same Intent array is stored in the command and passed to each attached view, so with two
     * views attached each one is asked to start the activities.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like startActivities, a single call reaches every attached view, so startActivity runs once
     * per attached view.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null) {
            return
        }
        if (mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class below stores the call's arguments as vals, and its apply repeats that
     * exact call on whichever view the queue replays it to.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<NatConnectionsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.startActivity(intent)
        }
    }

    /**
     * The strategy class passed to ViewCommand decides how the queue treats this command; here it
     * is one-execution.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<NatConnectionsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.startActivities(intents)
        }
    }

    /**
     * This command shares the "copyToClipboard" tag with CopyToClipboardCommand but is a separate
     * class. It is one-execution, so it is not replayed to views that attach later.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<NatConnectionsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<NatConnectionsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    /**
     * apply sends the stored url to whichever view the queue delivers it to, which need not be a
     * view that was attached at the original call.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<NatConnectionsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.openUrl(url)
        }
    }

    /**
     * This command shares the "logEvent" tag with LogEventCommand. It is one-execution, so it is
     * not replayed to views that attach later.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<NatConnectionsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
        ViewCommand<NatConnectionsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * This is one of the two commands that afterApply keeps, so a reattached view gets the latest
     * hideLoading again.
     */
    inner class HideLoadingCommand :
        ViewCommand<NatConnectionsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.hideLoading()
        }
    }

    /**
     * This command is paired with HideLoadingCommand; both can sit in the queue at once, and their
     * order there decides which loading call a reattached view sees last.
     */
    inner class ShowLoadingCommand :
        ViewCommand<NatConnectionsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<NatConnectionsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<NatConnectionsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<NatConnectionsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<NatConnectionsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showToast(resId)
        }
    }

    /**
     * Keeps the Throwable reference until this one-execution command is released after delivery.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowError2Command :
        ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showError(message)
        }
    }

    inner class CloseCommand :
        ViewCommand<NatConnectionsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.close()
        }
    }

    /**
     * Stores the sort field names and the nullable selected index exactly as the presenter passed
     * them.
     */
    inner class ShowSelectSortDialogCommand(val sortFields: List<String>, val selectedFieldIndex: Int?) :
        ViewCommand<NatConnectionsScreen>("showSelectSortDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showSelectSortDialog(sortFields, selectedFieldIndex)
        }
    }

    /**
     * Carries the connection list for one delivery; because it is one-execution, it is removed
     * from the queue once afterApply runs.
     */
    inner class ShowConnectionsCommand(val connections: List<NatConnection>) :
        ViewCommand<NatConnectionsScreen>("showConnections", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: NatConnectionsScreen) {
            viewState.showConnections(connections)
        }
    }
}
