/*
 * Records each call a presenter makes on the IGMP segment editor view, forwards it to every
 * attached view, and keeps a queue of commands to replay to a view that attaches later. Each
 * public method first wraps its arguments in an inner ViewCommand and passes it to
 * viewCommands.beforeApply, so the command's strategy can update the queue. It then calls the same
 * method on each view in views and finally calls viewCommands.afterApply. AddToEndSingleStrategy
 * keeps only the latest command of a type, OneExecutionStateStrategy keeps a command only until it
 * is delivered, and SkipStrategy never stores one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements both the Moxy view-state base and the view interface, so a presenter can hold one
 * stable view object while real views attach and detach; views and viewCommands are inherited from
 * MvpViewState.
 */
class `SegmentIgmpEditorView$$State` : MvpViewState<SegmentIgmpEditorView>(), SegmentIgmpEditorView {

    /**
     * The first superclass argument is the command's tag and the second its strategy class; apply
     * is what replays the stored call onto a view that attaches after the call was made.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<SegmentIgmpEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showProgress(isNeedShow)
        }
    }
    override fun showProgress(isNeedShow: Boolean) {
        // The command is built before the view check so that it can be queued even when no view is
        // attached.
        val command = ShowProgressCommand(isNeedShow)
        // With AddToEndSingleStrategy this removes an earlier queued ShowProgressCommand and
        // appends this one, so showProgress(true) followed by showProgress(false) with no view
        // leaves only false to replay.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here, which leaves the command in the queue and
        // skips afterApply; a view attaching later receives it through apply.
        if (hasNotView()) return
        // Every attached view receives the call directly here, not through command.apply.
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showProgress(isNeedShow)
        }
        // For AddToEndSingleStrategy commands this leaves the queue as beforeApply set it; for
        // OneExecutionStateStrategy commands this is the step that removes them after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so any two queued instances are interchangeable and at most one stays
     * in the queue.
     */
    inner class OnDataChangedCommand : ViewCommand<SegmentIgmpEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.onDataChanged()
        }
    }
    /**
     * Follows the same queue-then-deliver steps as showProgress, so a view attaching after the
     * call still gets onDataChanged once from the queue.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command type is separate from OnDataChangedCommand, so both can sit in the queue at
     * once. Their order follows the latest calls: onDataChanged, reset, onDataChanged leaves the
     * queue as reset then onDataChanged, and a reattached view ends in the changed state.
     */
    inner class ResetDataChangedAfterSaveCommand : ViewCommand<SegmentIgmpEditorView>("resetDataChangedAfterSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.resetDataChangedAfterSave()
        }
    }
    /**
     * Same steps as showProgress; a view attaching after a save replays this reset in its queue
     * position relative to onDataChanged.
     */
    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.resetDataChangedAfterSave()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives in the queue, so a recreated view is restored to the last
     * enabled state, not to each state in between.
     */
    inner class ShowIgmpIsEnabledCommand(val isEnabled: Boolean) : ViewCommand<SegmentIgmpEditorView>("showIgmpIsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showIgmpIsEnabled(isEnabled)
        }
    }
    override fun showIgmpIsEnabled(isEnabled: Boolean) {
        val command = ShowIgmpIsEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showIgmpIsEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the connection text as given; a later call replaces the queued one, so only the
     * current connection is replayed.
     */
    inner class ShowCurrentConnectionCommand(val connection: String) : ViewCommand<SegmentIgmpEditorView>("showCurrentConnection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showCurrentConnection(connection)
        }
    }
    override fun showCurrentConnection(connection: String) {
        val command = ShowCurrentConnectionCommand(connection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showCurrentConnection(connection)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same replace-latest behaviour as ShowCurrentConnectionCommand, kept as a separate type so
     * the protocol and the connection are each replayed.
     */
    inner class ShowCurrentIgmpProtocolCommand(val igmpProtocol: String) : ViewCommand<SegmentIgmpEditorView>("showCurrentIgmpProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showCurrentIgmpProtocol(igmpProtocol)
        }
    }
    override fun showCurrentIgmpProtocol(igmpProtocol: String) {
        val command = ShowCurrentIgmpProtocolCommand(igmpProtocol)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showCurrentIgmpProtocol(igmpProtocol)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, as the interface declares for this method, so the choice
     * list is offered once and not shown again to a recreated view.
     */
    inner class ShowAvailableConnectionsCommand(
            val items: Array<String>,
            val preselected: Int
    ) : ViewCommand<SegmentIgmpEditorView>("showAvailableConnections", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showAvailableConnections(items, preselected)
        }
    }
    /**
     * If no view is attached, afterApply is skipped and the command stays queued until the next
     * attach, where replay delivers it and then drops it; with a view attached it is removed right
     * after delivery.
     */
    override fun showAvailableConnections(items: Array<String>, preselected: Int) {
        val command = ShowAvailableConnectionsCommand(items, preselected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            // items and preselected are passed on exactly as the presenter gave them.
            view.showAvailableConnections(items, preselected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot lifetime as ShowAvailableConnectionsCommand, as its own type so offering
     * protocols does not affect a pending connection list.
     */
    inner class ShowAvailableIgmpProtocolsCommand(
            val items: Array<String>,
            val preselected: Int
    ) : ViewCommand<SegmentIgmpEditorView>("showAvailableIgmpProtocols", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showAvailableIgmpProtocols(items, preselected)
        }
    }
    /**
     * Follows the one-shot path of showAvailableConnections.
     */
    override fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int) {
        val command = ShowAvailableIgmpProtocolsCommand(items, preselected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showAvailableIgmpProtocols(items, preselected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a close requested while no view is attached waits in the queue and runs on the
     * next attach, then is dropped.
     */
    inner class CloseCommand() : ViewCommand<SegmentIgmpEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.close()
        }
    }
    /**
     * With a view attached, close reaches every view in views and the command leaves the queue at
     * afterApply.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each showError overload gets its own command class, all tagged showError, so the tag alone
     * does not tell them apart.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(message)
        }
    }
    /**
     * Delivers the message text once; a view attaching later sees it only if no view was attached
     * when it was raised.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix separates this Int resource overload from the String one; apply calls the
     * matching overload.
     */
    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(resourceId)
        }
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and calls the no-argument showError overload.
     */
    inner class ShowError2Command() : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError()
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself and passes it to the view's showError(Throwable) overload.
     */
    inner class ShowError3Command(
            val error: Throwable
    ) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(error)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource-id toast and the string toast are separate command classes that share the tag
     * showToast.
     */
    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<SegmentIgmpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showToast(resId)
        }
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Passes a ready-made string rather than a resource id.
     */
    inner class ShowToast1Command(
            val msg: String
    ) : ViewCommand<SegmentIgmpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, like the toasts: a snack bar already shown is not replayed to a recreated view.
     */
    inner class ShowSnackBarCommand(
            val msg: String
    ) : ViewCommand<SegmentIgmpEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showSnackBar(msg)
        }
    }
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike ShowLoadingCommand, this one is one-shot, so it is not replayed after it has been
     * delivered.
     */
    inner class ShowLoadingAnywayCommand() : ViewCommand<SegmentIgmpEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showLoadingAnyway()
        }
    }
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the latest title only, so a recreated view gets the current title once.
     */
    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<SegmentIgmpEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showTitle(title)
        }
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Separate from HideLoadingCommand, so both may be queued. Their order decides the end state:
     * showLoading then hideLoading with no view replays as show then hide. Another showLoading
     * moves it to the end, and the view is left loading.
     */
    inner class ShowLoadingCommand() : ViewCommand<SegmentIgmpEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showLoading()
        }
    }
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces an earlier queued HideLoadingCommand and moves to the end of the queue, ahead of
     * nothing called after it.
     */
    inner class HideLoadingCommand() : ViewCommand<SegmentIgmpEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.hideLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue unchanged in both beforeApply and afterApply, so an event
     * logged with no view attached is dropped and never replayed.
     */
    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ) : ViewCommand<SegmentIgmpEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.logEvent(event)
        }
    }
    /**
     * Reaches only the views attached at the time of the call.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Adds an Int value to the event; it has the same skip lifetime as LogEventCommand.
     */
    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ) : ViewCommand<SegmentIgmpEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.logEvent(event, value)
        }
    }
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a dialog shown once does not reopen on a recreated view.
     */
    inner class ShowInfoDialogCommand(
            val title: String,
            val info: String
    ) : ViewCommand<SegmentIgmpEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showInfoDialog(title, info)
        }
    }
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the link is opened once and never reopened when a view reattaches.
     */
    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<SegmentIgmpEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.openUrl(url)
        }
    }
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads are one-shot commands tagged copyToClipboard; this one has no
     * toast message id.
     */
    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<SegmentIgmpEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Adds toastMessageId and calls the three-argument overload on the view.
     */
    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<SegmentIgmpEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Intent array as given; one-shot, so the activities are started once.
     */
    inner class StartActivitiesCommand(
            val intents: Array<android.content.Intent>
    ) : ViewCommand<SegmentIgmpEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<android.content.Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot as well; an intent queued while no view is attached is started on the next attach
     * and then dropped.
     */
    inner class StartActivityCommand(
            val intent: android.content.Intent
    ) : ViewCommand<SegmentIgmpEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.startActivity(intent)
        }
    }
    override fun startActivity(intent: android.content.Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so only the latest colour resource is kept and a recreated view
     * is restored to it.
     */
    inner class SetStatusBarColorCommand(
            val resId: Int
    ) : ViewCommand<SegmentIgmpEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.setStatusBarColor(resId)
        }
    }
    /**
     * Same queue-then-deliver steps as showTitle, so a later call replaces any queued colour
     * before a view attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val it = views.iterator()
        while (it.hasNext()) {
            val view: SegmentIgmpEditorView = it.next()
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
}
