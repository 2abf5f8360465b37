/*
 * Buffers presenter calls for the PPPoE editor view and forwards them to whichever views are
 * attached. Each override wraps its arguments in a ViewCommand, hands it to the inherited command
 * queue through beforeApply, calls the same method on every attached view, then lets afterApply
 * settle the queue. The strategy class given to each command decides what the queue keeps:
 * one-shot commands leave once delivered, while AddToEndSingleStrategy commands stay and are
 * replayed on each later attach. Each command's apply repeats the original call on a view, which
 * is how queued calls reach a view that attaches afterwards.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import java.util.ArrayList

/**
 * Implements the view interface itself, so the presenter talks to this object instead of a real
 * view; the real views sit in the inherited mViews collection and the pending commands in
 * mViewCommands.
 */
class `PppoeEditorScreen$$State`: MvpViewState<PppoeEditorScreen>(), PppoeEditorScreen {
    /**
     * Holds the profile reference passed by the presenter; when replayed later, the view gets that
     * same object, including any changes made to it after the call.
     */
    inner class SetPppoeDataCommand(val ethernetProfile: PPPoEManagerProfile): ViewCommand<PppoeEditorScreen>("setPppoeData", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setPppoeData(ethernetProfile)
        }
    }
    /**
     * Worked case with no view attached: beforeApply queues the command, the early return below
     * skips afterApply, so it stays queued; when a view attaches the queue applies it and, being
     * one-shot, drops it. With one view attached, the view is called directly and afterApply
     * removes the command, leaving the queue as it was.
     */
    override fun setPppoeData(ethernetProfile: PPPoEManagerProfile) {
        val command = SetPppoeDataCommand(ethernetProfile)
        // Must precede the view calls so the strategy can queue the command even if no view is
        // attached.
        mViewCommands.beforeApply(command)
        // Also covers a null view collection; either way afterApply is skipped.
        if (mViews.isNullOrEmpty()) return
        // Each attached view gets the call directly rather than through command.apply, with the
        // same arguments.
        mViews.forEach {
            it.setPppoeData(ethernetProfile)
        }
        // For OneExecutionStateStrategy this removes the command from the queue, so it is not
        // replayed to the same or any later view.
        mViewCommands.afterApply(command)
    }

    inner class OnDataSavedCommand: ViewCommand<PppoeEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.onDataSaved()
        }
    }
    /**
     * Same queue-then-deliver pattern as setPppoeData; a save confirmation raised while no view is
     * attached waits for the next one.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.onDataSaved()
        }
        mViewCommands.afterApply(command)
    }

    inner class SetActiveVisibilityCommand(val visible: Boolean): ViewCommand<PppoeEditorScreen>("setActiveVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setActiveVisibility(visible)
        }
    }
    /**
     * Visibility flags queued while detached are all applied in call order, so the last one queued
     * for a flag is applied last.
     */
    override fun setActiveVisibility(visible: Boolean) {
        val command = SetActiveVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setActiveVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDescriptionVisibilityCommand(val visible: Boolean): ViewCommand<PppoeEditorScreen>("setDescriptionVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDescriptionVisibility(visible)
        }
    }
    override fun setDescriptionVisibility(visible: Boolean) {
        val command = SetDescriptionVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setDescriptionVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries both values so a replay passes the same interface type and profile name that the
     * presenter gave.
     */
    inner class InitViaPartCommand(val type: InternetManagerProfile.InterfaceType, val profileName: String): ViewCommand<PppoeEditorScreen>("initViaPart", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.initViaPart(type, profileName)
        }
    }
    override fun initViaPart(type: InternetManagerProfile.InterfaceType, profileName: String) {
        val command = InitViaPartCommand(type, profileName)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.initViaPart(type, profileName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the ArrayList reference, not a snapshot, so edits made to that list before a queued
     * command is applied show up in the view.
     */
    inner class SetSchedulesCommand(val schedules: ArrayList<String>, val selectedPosition: Int): ViewCommand<PppoeEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setSchedules(schedules, selectedPosition)
        }
    }
    /**
     * selectedPosition is passed through unchecked; this class does no range check against the
     * list size.
     */
    override fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int){
        val command = SetSchedulesCommand(schedules, selectedPosition)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setSchedules(schedules, selectedPosition)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Nullable timestamp and speeds are passed through as given, so a queued command delivers
     * nulls unchanged; rx and tx are non-null.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long): ViewCommand<PppoeEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
    }

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean): ViewCommand<PppoeEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setPriorityVisibility(visible)
        }
    }
    /**
     * Same delivery as setActiveVisibility; priority, data and description flags are separate
     * commands and never replace one another in the queue.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val command = SetPriorityVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setPriorityVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDataVisibilityCommand(val visible: Boolean): ViewCommand<PppoeEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDataVisibility(visible)
        }
    }
    override fun setDataVisibility(visible: Boolean) {
        val command = SetDataVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setDataVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; being one-shot, it is applied at most once per call, so a view that
     * attaches later gets it only if no view was attached when it was called.
     */
    inner class SetDataChangeListenersCommand: ViewCommand<PppoeEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDataChangeListeners()
        }
    }
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setDataChangeListeners()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other ping-check errors below, only a resource id is carried; several queued while
     * detached are all delivered, in call order, when a view attaches.
     */
    inner class ShowPingCheckIntervalErrorCommand(val resId: Int): ViewCommand<PppoeEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showPingCheckIntervalError(resId)
        }
    }
    /**
     * Every attached view gets the same resource id; with several views, each receives it.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showPingCheckIntervalError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int): ViewCommand<PppoeEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showPingCheckMaxFailsError(resId)
        }
    }
    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showPingCheckMaxFailsError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckIpErrorCommand(val resId: Int): ViewCommand<PppoeEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showPingCheckIpError(resId)
        }
    }
    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showPingCheckIpError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckPortErrorCommand(val resId: Int): ViewCommand<PppoeEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showPingCheckPortError(resId)
        }
    }
    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showPingCheckPortError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued in call order with the error commands, so a clearErrors called after
     * showPingCheckIpError while detached is applied after it on attach.
     */
    inner class ClearErrorsCommand: ViewCommand<PppoeEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.clearErrors()
        }
    }
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.clearErrors()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like every one-shot command here, a close requested with no view attached is kept and runs
     * on the next view that attaches.
     */
    inner class CloseCommand: ViewCommand<PppoeEditorScreen>("close", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.close()
        }
    }
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag string but are distinct command classes, each
     * calling its own overload in apply; Kotlin needs the distinct class names since two inner
     * classes cannot share one.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(message)
        }
    }
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Passes an Int, so apply resolves to the resource-id overload of showError, not the String
     * one.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(resourceId)
        }
    }
    /**
     * Worked case: showError(42) with no view attached queues ShowError1Command(42); on attach the
     * queue calls showError(42) on that view, then drops it.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command: ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError()
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Throwable itself, so a queued error reaches the view with its original object.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(error)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowToastCommand and ShowToast1Command likewise share the tag and differ only by argument
     * type, Int resource id versus String.
     */
    inner class ShowToastCommand(val resId: Int): ViewCommand<PppoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showToast(resId)
        }
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<PppoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike showLoading below, so it is not replayed on later attaches.
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<PppoeEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showLoadingAnyway()
        }
    }
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<PppoeEditorScreen>("showTitle", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showTitle(title)
        }
    }
    /**
     * A title set while detached reaches the next view once; a view attaching after that gets no
     * title from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery and is replayed to each view that attaches; a newer
     * ShowLoadingCommand removes the older one, as the strategy matches by command class.
     */
    inner class ShowLoadingCommand: ViewCommand<PppoeEditorScreen>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.showLoading()
        }
    }
    /**
     * Worked case: showLoading, hideLoading, showLoading leaves the queue as hideLoading then
     * showLoading, because the third call removes the first ShowLoadingCommand and appends itself;
     * a view attaching then gets hide followed by show.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A separate class from ShowLoadingCommand, so it does not remove a queued showLoading; replay
     * order alone decides which one the view ends on.
     */
    inner class HideLoadingCommand: ViewCommand<PppoeEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.hideLoading()
        }
    }
    /**
     * Same AddToEndSingleStrategy flow: afterApply leaves the command queued, so it is replayed
     * after delivery.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so an event is logged once per call, even across re-attaches.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<PppoeEditorScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.logEvent(event)
        }
    }
    /**
     * Each attached view gets the event, so with two views attached the event is handed to both.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Separate class from LogEventCommand, so it does not affect queued single-argument events;
     * the value travels with the event.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<PppoeEditorScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.logEvent(event, value)
        }
    }
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A URL given while no view is attached is passed once to the first view to attach.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<PppoeEditorScreen>("openUrl", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.openUrl(url)
        }
    }
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the three-argument overload below, this command stays queued after running, and a
     * newer call replaces it, so each re-attach applies the latest copyToClipboard(label,
     * copiedText) again.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<PppoeEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A different class from CopyToClipboardCommand. One-shot, so the copy and its toast happen
     * once per call, even across re-attaches.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<PppoeEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The array reference is kept as given, so the view receives the same Intent objects the
     * presenter created.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<PppoeEditorScreen>("startActivities", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Separate from startActivities; a single Intent queued while detached is delivered once on
     * attach.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<PppoeEditorScreen>("startActivity", OneExecutionStateStrategy::class.java){
        override fun apply(screen: PppoeEditorScreen) {
            screen.startActivity(intent)
        }
    }
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

}
