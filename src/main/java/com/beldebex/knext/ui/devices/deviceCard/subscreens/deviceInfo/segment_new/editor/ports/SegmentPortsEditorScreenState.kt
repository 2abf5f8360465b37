/*
 * Keeps a queue of commands for the port editor view and forwards each call to every attached
 * view. Each overridden method wraps its arguments in a ViewCommand and lets the queue strategy
 * record it. It then delivers the call to the attached views and lets the strategy drop it if it
 * is one-shot. While no view is attached the command stays queued, and MvpViewState replays the
 * queue when a view attaches. AddToEndSingleStrategy keeps only the latest command of each class,
 * while OneExecutionStateStrategy keeps a command only until it has been delivered once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel

/**
 * Also answers the IScreen methods (close, the showError and showToast overloads, loading,
 * analytics, clipboard and activity calls), since it implements the whole SegmentPortsEditorScreen
 * and each of those calls must pass through this queue too.
 */
class `SegmentPortsEditorScreen$$State`: MvpViewState<SegmentPortsEditorScreen>(), SegmentPortsEditorScreen {

    /**
     * Holds references to both lists, so a replay hands the view the same list objects the
     * presenter passed. A second call removes this command from the queue and appends the new one,
     * so only the latest port list is replayed.
     */
    inner class ShowSegmentPortsCommand(val segmentPortList: List<SegmentPortsModel>, val linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>) : ViewCommand<SegmentPortsEditorScreen>(
            "showSegmentPorts", AddToEndSingleStrategy::class.java)  {
        override fun apply(viewCommand: SegmentPortsEditorScreen) {
            viewCommand.showSegmentPorts(segmentPortList, linkAggregationForShown)
        }
    }

    /**
     * Every override below follows this order: build the command, record it, deliver it to the
     * attached views, then release it.
     */
    override fun showSegmentPorts(segmentPortList: List<SegmentPortsModel>, linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>) {
        val command = ShowSegmentPortsCommand(segmentPortList, linkAggregationForShown)
        // Recording comes before the attach check, so a call made with no view attached is still
        // stored and later replayed.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which keeps the command queued for the next attach
        // instead of discarding it.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showSegmentPorts(segmentPortList, linkAggregationForShown) }
        // For AddToEndSingle commands this step does nothing; for one-shot commands it removes the
        // entry now that the views have handled it.
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data and stays queued after delivery, so each later attach shows the dialog
     * again; repeated calls still leave only one entry.
     */
    inner class ShowDataChangeDialogCommand :
            ViewCommand<SegmentPortsEditorScreen>("showDataChangeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showDataChangeDialog()
        }
    }

    override fun showDataChangeDialog() {
        val command = ShowDataChangeDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showDataChangeDialog() }
        mViewCommands.afterApply(command)
    }

    inner class SetDataChangeStatusCommand(val isChange: Boolean) :
            ViewCommand<SegmentPortsEditorScreen>("setDataChangeStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.setDataChangeStatus(isChange)
        }
    }

    /**
     * Example: calling this with true and then false while detached leaves only the false command
     * in the queue, so the next attached view receives setDataChangeStatus(false) alone.
     */
    override fun setDataChangeStatus(isChange: Boolean) {
        val command = SetDataChangeStatusCommand(isChange)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.setDataChangeStatus(isChange) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command carrying the segment, port name, include type, an optional vlanId and the
     * busy VLAN list, so the include dialog is not shown again when a view reattaches.
     */
    inner class ShowPortIncludeDialogCommand(val segment: OneSegment, val portName: String, val type: Switch.INCLUDE_TYPE, val vlanId: Int?, val busyVlans:List<String>, val vlanEditable: Boolean) :
            ViewCommand<SegmentPortsEditorScreen>("showPortIncludeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showPortIncludeDialog(segment, portName, type, vlanId, busyVlans, vlanEditable)
        }
    }

    /**
     * If several views are attached, each one gets the dialog before afterApply removes the
     * command; if none is attached, the first view to attach gets it once.
     */
    override fun showPortIncludeDialog(segment: OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?, busyVlans:List<String>, vlanEditable: Boolean) {
        val command = ShowPortIncludeDialogCommand(segment, portName, type, vlanId, busyVlans, vlanEditable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showPortIncludeDialog(segment, portName, type, vlanId, busyVlans, vlanEditable) }
        mViewCommands.afterApply(command)
    }

    inner class UpdateListCommand :
            ViewCommand<SegmentPortsEditorScreen>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.updateList()
        }
    }

    /**
     * Like the other argument-free AddToEndSingle commands, this stays queued after delivery, so
     * each attach triggers updateList again.
     */
    override fun updateList() {
        val command = UpdateListCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.updateList() }
        mViewCommands.afterApply(command)
    }

    inner class ShowSaveAlertCommand :
            ViewCommand<SegmentPortsEditorScreen>("showSaveAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showSaveAlert()
        }
    }

    /**
     * The save alert stays queued after it has been shown and reappears on each later attach; a
     * second call only moves the single entry to the end of the queue, which changes its replay
     * order against other commands.
     */
    override fun showSaveAlert() {
        val command =ShowSaveAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showSaveAlert() }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued apart from ShowSegmentPortsCommand, which also carries link aggregations; both stay
     * queued and are replayed in the order of their latest calls.
     */
    inner class ShowLinkAggregationsCommand(val linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>) :
            ViewCommand<SegmentPortsEditorScreen>("showLinkAggregations", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showLinkAggregations(linkAggregationForShown)
        }
    }

    override fun showLinkAggregations(linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>) {
        val command =ShowLinkAggregationsCommand(linkAggregationForShown)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showLinkAggregations(linkAggregationForShown) }
        mViewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<SegmentPortsEditorScreen>(
            "close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: SegmentPortsEditorScreen) {
            viewCommand.close()
        }
    }

    /**
     * One-shot: if it is issued while detached it waits in the queue, runs on the next attach and
     * is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.close() }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError commands share the tag showError but are separate classes, and all are
     * one-shot, so none of them is replayed after delivery.
     */
    inner class ShowErrorCommand(val message: String) :
            ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showError(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * Routed through its own command class, so a queued text error and a queued resource error are
     * both kept and delivered in call order.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showError(resourceId) }
        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command :
            ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError()
        }
    }

    /**
     * With no attached view this argument-free error waits in the queue like the others and fires
     * once on attach.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showError() }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself, so a command queued while detached keeps that error object
     * referenced until a view receives it.
     */
    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<SegmentPortsEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<SegmentPortsEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showToast(resId)
        }
    }

    /**
     * A toast requested with no view attached is not dropped; it appears once on the next attach
     * and is then removed.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showToast(resId) }
        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<SegmentPortsEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * Same one-shot path as the resource-id toast, but carrying the message text.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showToast(msg) }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading below, this is one-shot, so it is not re-applied when a view reattaches.
     */
    inner class ShowLoadingAnywayCommand :
            ViewCommand<SegmentPortsEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showLoadingAnyway() }
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
            ViewCommand<SegmentPortsEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * The title is one-shot here, so a reattached view does not get it again from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: showLoading then hideLoading leaves the queue as [show, hide], and a replay ends
     * hidden; a further showLoading removes the old show and appends a new one, giving [hide,
     * show], so the replay ends visible.
     */
    inner class ShowLoadingCommand :
            ViewCommand<SegmentPortsEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.showLoading() }
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
            ViewCommand<SegmentPortsEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Queued apart from ShowLoadingCommand because the classes differ; see the replay order there.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.hideLoading() }
        mViewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
            ViewCommand<SegmentPortsEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Analytics events use AddToEndSingle, so the last event stays queued and is logged again each
     * time a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.logEvent(event) }
        mViewCommands.afterApply(command)
    }

    /**
     * A separate class from LogEventCommand, so the queue keeps one latest entry for each form of
     * logEvent.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
            ViewCommand<SegmentPortsEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.logEvent(event, value) }
        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
            ViewCommand<SegmentPortsEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * One-shot, so the URL is opened once, either right away or on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.openUrl(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * This two-argument copy uses AddToEndSingle, so the last copied text stays queued and is
     * copied again on every attach, while the three-argument form below is one-shot.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<SegmentPortsEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.copyToClipboard(label, copiedText) }
        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<SegmentPortsEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Example: calling this with no view attached stores the command; the next attach copies the
     * text and shows the toast, then the command is removed.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.copyToClipboard(label, copiedText, toastMessageId) }
        mViewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<SegmentPortsEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Holds the Intent array as passed; the activities start once, when a view receives the
     * command.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.startActivities(intents) }
        mViewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
            ViewCommand<SegmentPortsEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SegmentPortsEditorScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Same one-shot path as startActivities, for a single Intent.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { viewCommand -> viewCommand.startActivity(intent) }
        mViewCommands.afterApply(command)
    }
}
