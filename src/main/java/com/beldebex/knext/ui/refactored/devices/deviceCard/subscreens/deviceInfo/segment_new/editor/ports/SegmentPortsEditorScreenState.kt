/*
 * Lets the segment port editor screen receive calls even while no view is attached, by routing
 * every call through a queue of view commands. Each override wraps its arguments in a command,
 * gives it to the queue's strategy, forwards the call to each attached view and then lets the
 * strategy finish. The nested command classes carry those arguments together with a tag and a
 * strategy, so the queue can replay them later. AddToEndSingle commands keep only their latest
 * copy for replay, one-execution commands wait until they have been delivered once, and skip
 * commands are never stored. The order of beforeApply, the view check, delivery and afterApply
 * must stay as written.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements every screen method, including those inherited from IScreen, so callers can hold this
 * object instead of a view. Calls made before any view is attached are kept according to each
 * command's strategy.
 */
class `SegmentPortsEditorScreen$$State` : MvpViewState<SegmentPortsEditorScreen>(),
    SegmentPortsEditorScreen {
    override fun showSegmentPorts(listItems: List<PortsListItem>) {
        val command = ShowSegmentPortsCommand(listItems)
        // Runs before the view check so the list is recorded even when no view is attached.
        // AddToEndSingle drops any earlier queued ShowSegmentPortsCommand, so two calls made while
        // detached replay only the second list.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and the queued command is all that remains;
        // it is applied when a view next attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same list instance that was stored in the command.
        views.forEach {
            it.showSegmentPorts(listItems)
        }

        // Reached only after delivery. For AddToEndSingle it leaves the command queued, so a view
        // attaching later still gets the list.
        viewCommands.afterApply(command)
    }

    override fun showDataChangeDialog() {
        val command = ShowDataChangeDialogCommand()
        // The one-execution strategy appends the command here, so a dialog requested while
        // detached is still pending when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDataChangeDialog()
        }

        // Removal happens only on this delivered path; the early return above keeps the command
        // pending instead.
        viewCommands.afterApply(command)
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        val command = SetDataChangeStatusCommand(isChange)
        // Example: setDataChangeStatus(true) then setDataChangeStatus(false) while detached leaves
        // a single command, so an attaching view receives only false.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setDataChangeStatus(isChange)
        }

        viewCommands.afterApply(command)
    }

    override fun showPortIncludeDialog(
        segment: OneSegment,
        portName: String,
        type: Switch.INCLUDE_TYPE,
        vlanId: Int?,
        busyVlans: List<String>,
        vlanEditable: Boolean
    ) {
        // All six arguments, including a null vlanId, are stored in the command so a deferred
        // dialog is opened with exactly the values from this call.
        val command =
            ShowPortIncludeDialogCommand(segment, portName, type, vlanId, busyVlans, vlanEditable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPortIncludeDialog(segment, portName, type, vlanId, busyVlans, vlanEditable)
        }

        viewCommands.afterApply(command)
    }

    override fun updateList() {
        // Repeated calls while detached collapse to one queued refresh.
        val command = UpdateListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateList()
        }

        viewCommands.afterApply(command)
    }

    override fun showSaveAlert() {
        // A call made while no view is attached keeps the alert pending until one attaches.
        val command = ShowSaveAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSaveAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showVlanChangeDialog(vlan: String, busyVlanList: List<String>) {
        // The current VLAN string and the busy list are both held in the command until a view
        // shows the dialog.
        val command = ShowVlanChangeDialogCommand(vlan, busyVlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showVlanChangeDialog(vlan, busyVlanList)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        // close is one-shot: queued if no view is attached, delivered once, then removed, so a
        // view that attaches later is not closed again.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // The four showError overloads share the tag showError but each builds its own command
        // class; every one of them is delivered once and then dropped.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable stays referenced by the queue until a view receives it.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // Toasts, the snack bar and the info dialog are all one-shot, so a message raised while
        // detached appears on the next attach rather than being lost.
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        // Unlike showLoading and hideLoading, this command is not kept as state after it has been
        // shown.
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // Example: showLoading then hideLoading while detached keeps both, because they are
        // different command classes. They replay in that order, so the view ends up hidden.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        // SkipStrategy neither stores nor removes anything, so an event logged with no view
        // attached is dropped and never replayed.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        // Same behaviour for the overload with a value: nothing is kept if no view is attached.
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // URLs and intents are one-shot, so navigation requested while detached happens once when
        // a view attaches.
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // Queued separately from the two-argument form; each pending copy runs once on attach.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // The intents array is held by reference in the queue until delivery.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatusBarColor(resId: Int) {
        // The status bar colour is replayed on attach, and only the latest resource id is kept.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * In each nested command the string is the tag and the class sets the queue strategy; apply
     * forwards the stored arguments when the queue delivers or replays the command.
     */
    inner class ShowSegmentPortsCommand(val listItems: List<PortsListItem>) :
        ViewCommand<SegmentPortsEditorScreen>("showSegmentPorts", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showSegmentPorts(listItems)
        }
    }

    /**
     * One-shot, so the dialog is not shown again on a later attach.
     */
    inner class ShowDataChangeDialogCommand() :
        ViewCommand<SegmentPortsEditorScreen>("showDataChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showDataChangeDialog()
        }
    }

    /**
     * Holds one flag; AddToEndSingle keeps only the newest instance in the queue.
     */
    inner class SetDataChangeStatusCommand(val isChange: Boolean) :
        ViewCommand<SegmentPortsEditorScreen>("setDataChangeStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.setDataChangeStatus(isChange)
        }
    }

    /**
     * Stores every dialog argument so that replay needs nothing else from the caller.
     */
    inner class ShowPortIncludeDialogCommand(
        val segment: OneSegment,
        val portName: String,
        val type: Switch.INCLUDE_TYPE,
        val vlanId: Int?,
        val busyVlans: List<String>,
        val vlanEditable: Boolean
    ) :
        ViewCommand<SegmentPortsEditorScreen>("showPortIncludeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showPortIncludeDialog(segment, portName, type, vlanId, busyVlans, vlanEditable)
        }
    }

    /**
     * Carries no data; its presence in the queue alone triggers a refresh on attach.
     */
    inner class UpdateListCommand() :
        ViewCommand<SegmentPortsEditorScreen>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.updateList()
        }
    }

    /**
     * One-shot like the data change dialog, so the alert is not shown again on a later attach.
     */
    inner class ShowSaveAlertCommand() :
        ViewCommand<SegmentPortsEditorScreen>("showSaveAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showSaveAlert()
        }
    }

    /**
     * One-execution: removed from the queue once a view has shown the dialog.
     */
    inner class ShowVlanChangeDialogCommand(val vlan: String, val busyVlanList: List<String>) :
        ViewCommand<SegmentPortsEditorScreen>("showVlanChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showVlanChangeDialog(vlan, busyVlanList)
        }
    }

    /**
     * One-execution like the dialogs, so a pending close runs once and is then discarded.
     */
    inner class CloseCommand() :
        ViewCommand<SegmentPortsEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.close()
        }
    }

    /**
     * Same tag as the other three error commands, but a separate class holding the message text.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(message)
        }
    }

    /**
     * Holds a resource id rather than text for the error.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command() :
        ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps the Throwable itself so the view decides how to present it.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(error)
        }
    }

    /**
     * Toast by resource id; ShowToast1Command carries text instead.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<SegmentPortsEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<SegmentPortsEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * One-shot, so a pending snack bar appears once on the next attach.
     */
    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<SegmentPortsEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() :
        ViewCommand<SegmentPortsEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * AddToEndSingle, so the title replays on attach with the last value set.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<SegmentPortsEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Kept in the queue until replaced by a newer ShowLoadingCommand; HideLoadingCommand does not
     * remove it.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<SegmentPortsEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<SegmentPortsEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * The command passes through beforeApply and afterApply, which do nothing under SkipStrategy.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<SegmentPortsEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<SegmentPortsEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Stores both title and text so the dialog can be opened after a later attach.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<SegmentPortsEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<SegmentPortsEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<SegmentPortsEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Also carries the toast message id used by the three-argument overload.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<SegmentPortsEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<SegmentPortsEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * One-execution, so the intent is started once and is not started again on later attaches.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<SegmentPortsEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Last resource id wins, as with showTitle.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<SegmentPortsEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.setStatusBarColor(resId)
        }
    }

}
