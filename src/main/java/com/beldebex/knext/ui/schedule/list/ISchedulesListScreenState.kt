/*
 * Keeps the schedule list screen's view commands so callers can invoke the screen whether or not a
 * view is attached, and replays those commands to views that attach later. Each screen method
 * wraps its arguments in an inner ViewCommand and hands it to mViewCommands.beforeApply, so the
 * strategy decides its place in the queue. It then forwards the call to every view in mViews and
 * calls afterApply. All commands use OneExecutionStateStrategy except showLoading and hideLoading,
 * which use AddToEndSingleStrategy. A command's apply repeats the same call on one view and is
 * what runs when the queue is replayed.
 */
package com.beldebex.knext.ui.schedule.list

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.schedule.list.adapter.SchedulesListWrapper

/**
 * ViewState списка расписаний
 */
class `ISchedulesListScreen$$State` : MvpViewState<ISchedulesListScreen>(), ISchedulesListScreen{
    /**
     * Every method below follows this template. The command is queued before any view is touched,
     * so a call made while no view is attached is not lost. If views are attached, each gets the
     * call directly, and afterApply then lets the strategy settle the queue. For
     * OneExecutionStateStrategy that removes the command, so it is not replayed later.
     */
    override fun showSchedules(schedules: List<SchedulesListWrapper>) {
        // The list reference is stored in the command as is, so a later replay hands the view this
        // same list object.
        val showSchedulesCommand = ShowSchedulesCommand(schedules)
        // beforeApply has to come first: for OneExecutionStateStrategy it appends the command to
        // the queue, which is what keeps it pending while no view is attached.
        this.mViewCommands.beforeApply(showSchedulesCommand)
        // Returning here skips afterApply, so the command stays queued and is applied, then
        // removed, when a view attaches. Example: with mViews empty, showSchedules(list) leaves
        // one ShowSchedulesCommand in the queue, and the first view to attach receives
        // showSchedules(list) before the command is dropped.
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        // Every attached view receives the call, not only the most recent one; with two views
        // attached, showSchedules runs twice.
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showSchedules(schedules)
        }
        // Runs once, after all views have been called; removing the command here means a view that
        // attaches afterwards will not get this list again.
        this.mViewCommands.afterApply(showSchedulesCommand)
    }

    /**
     * Holds the arguments of one showSchedules call; the tag string and strategy class are what
     * the queue uses to order, replace or drop it, and apply re-issues the call on replay.
     */
    inner class ShowSchedulesCommand(val schedules: List<SchedulesListWrapper>) : ViewCommand<ISchedulesListScreen>("showSchedules", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showSchedules(schedules)
        }
    }

    /**
     * A delete result that arrives while no view is attached is shown once to the next attached
     * view rather than dropped.
     */
    override fun showDeleteResult(isSuccess: Boolean) {
        val showDeleteResultCommand = ShowDeleteResultCommand(isSuccess)
        this.mViewCommands.beforeApply(showDeleteResultCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showDeleteResult(isSuccess)
        }
        this.mViewCommands.afterApply(showDeleteResultCommand)
    }

    inner class ShowDeleteResultCommand(val isSuccess: Boolean) : ViewCommand<ISchedulesListScreen>("showDeleteResult", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showDeleteResult(isSuccess)
        }
    }

    /**
     * Queued like the others, so a selection made with no view attached is still returned once a
     * view attaches, and afterApply removes it so it is not returned twice.
     */
    override fun returnSelectedSchedule(schedule: Schedule) {
        val returnSelectedScheduleCommand = ReturnSelectedScheduleCommand(schedule)
        this.mViewCommands.beforeApply(returnSelectedScheduleCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.returnSelectedSchedule(schedule)
        }
        this.mViewCommands.afterApply(returnSelectedScheduleCommand)
    }

    inner class ReturnSelectedScheduleCommand(val schedule: Schedule) : ViewCommand<ISchedulesListScreen>("returnSelectedSchedule", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.returnSelectedSchedule(schedule)
        }
    }

    /**
     * The command keeps scheduleToEdit exactly as given, null included, and passes it unchanged on
     * replay.
     */
    override fun startEditSchedule(deviceModel: DeviceModel, scheduleToEdit: Schedule?) {
        val startEditScheduleCommand = StartEditScheduleCommand(deviceModel, scheduleToEdit)
        this.mViewCommands.beforeApply(startEditScheduleCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.startEditSchedule(deviceModel, scheduleToEdit)
        }
        this.mViewCommands.afterApply(startEditScheduleCommand)
    }

    inner class StartEditScheduleCommand(val deviceModel: DeviceModel, val scheduleToEdit: Schedule?) : ViewCommand<ISchedulesListScreen>("startEditSchedule", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.startEditSchedule(deviceModel, scheduleToEdit)
        }
    }

    /**
     * Because of the one-shot strategy, the confirm dialog request is applied once and then
     * removed, so reattaching a view does not reopen the dialog from the queue.
     */
    override fun showDeleteConfirmDialog(schedule: Schedule) {
        val showDeleteConfirmDialogCommand = ShowDeleteConfirmDialogCommand(schedule)
        this.mViewCommands.beforeApply(showDeleteConfirmDialogCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showDeleteConfirmDialog(schedule)
        }
        this.mViewCommands.afterApply(showDeleteConfirmDialogCommand)
    }

    inner class ShowDeleteConfirmDialogCommand(val schedule: Schedule) : ViewCommand<ISchedulesListScreen>("showDeleteConfirmDialog", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showDeleteConfirmDialog(schedule)
        }
    }

    /**
     * If close is called with no view attached, the close command waits in the queue and the first
     * view to attach is closed.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        this.mViewCommands.beforeApply(closeCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.close()
        }
        this.mViewCommands.afterApply(closeCommand)
    }

    inner class CloseCommand : ViewCommand<ISchedulesListScreen>("close", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError" and differ only by command class.
     * Under OneExecutionStateStrategy each command is added and removed by itself, so the shared
     * tag does not make them replace one another.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(showErrorCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showError(message)
        }
        this.mViewCommands.afterApply(showErrorCommand)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val showError1Command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(showError1Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showError(resourceId)
        }
        this.mViewCommands.afterApply(showError1Command)
    }

    /**
     * Each overload needs its own command class to hold its own fields, hence the numbered name,
     * while the tag stays "showError".
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showError(resourceId)
        }
    }

    override fun showError() {
        val showError2Command = ShowError2Command()
        this.mViewCommands.beforeApply(showError2Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showError()
        }
        this.mViewCommands.afterApply(showError2Command)
    }

    inner class ShowError2Command : ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showError()
        }
    }

    /**
     * The Throwable stays referenced by the queued command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val showError3Command = ShowError3Command(error)
        this.mViewCommands.beforeApply(showError3Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showError(error)
        }
        this.mViewCommands.afterApply(showError3Command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showError(error)
        }
    }

    /**
     * Both showToast overloads share the tag "showToast"; a toast requested with no view attached
     * is shown when the next view attaches.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(showToastCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showToast(resId)
        }
        this.mViewCommands.afterApply(showToastCommand)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ISchedulesListScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val showToast1Command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(showToast1Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showToast(msg)
        }
        this.mViewCommands.afterApply(showToast1Command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ISchedulesListScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so once delivered it is not kept
     * for views that attach later.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(showLoadingAnywayCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showLoadingAnyway()
        }
        this.mViewCommands.afterApply(showLoadingAnywayCommand)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ISchedulesListScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(showTitleCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showTitle(title)
        }
        this.mViewCommands.afterApply(showTitleCommand)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<ISchedulesListScreen>("showTitle", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy: each call removes the earlier
     * command with the same tag and appends the new one, and afterApply leaves it queued, so it is
     * replayed to every view that attaches later. Because the tags differ, both can sit in the
     * queue at once and replay order decides the final state. Example: showLoading, hideLoading,
     * showLoading leaves [hideLoading, showLoading], so a newly attached view ends up showing
     * loading.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        this.mViewCommands.beforeApply(showLoadingCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.showLoading()
        }
        this.mViewCommands.afterApply(showLoadingCommand)
    }

    inner class ShowLoadingCommand : ViewCommand<ISchedulesListScreen>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.showLoading()
        }
    }

    /**
     * Queued after, not instead of, a pending showLoading; replay then runs showLoading before
     * hideLoading, leaving loading hidden.
     */
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        this.mViewCommands.beforeApply(hideLoadingCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.hideLoading()
        }
        this.mViewCommands.afterApply(hideLoadingCommand)
    }

    inner class HideLoadingCommand : ViewCommand<ISchedulesListScreen>("hideLoading", AddToEndSingleStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.hideLoading()
        }
    }

    /**
     * Both logEvent overloads share the tag "logEvent"; an event logged with no view attached is
     * passed once to the next view that attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val logEventCommand = LogEventCommand(event)
        this.mViewCommands.beforeApply(logEventCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.logEvent(event)
        }
        this.mViewCommands.afterApply(logEventCommand)
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<ISchedulesListScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEvent1Command = LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(logEvent1Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.logEvent(event, value)
        }
        this.mViewCommands.afterApply(logEvent1Command)
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<ISchedulesListScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.logEvent(event, value)
        }
    }

    /**
     * A URL requested with no view attached stays queued and is opened by the next view to attach.
     */
    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(openUrlCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.openUrl(url)
        }
        this.mViewCommands.afterApply(openUrlCommand)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ISchedulesListScreen>("openUrl", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(copyToClipboardCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.copyToClipboard(label, copiedText)
        }
        this.mViewCommands.afterApply(copyToClipboardCommand)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ISchedulesListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId travels with the command, so a replayed call gets the same message id as a
     * direct one; the tag is shared with the two-argument overload.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(copyToClipboard1Command)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.copyToClipboard(label, copiedText, toastMessageId)
        }
        this.mViewCommands.afterApply(copyToClipboard1Command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ISchedulesListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is kept by reference in StartActivitiesCommand, so changes made to that
     * array before a replay are seen by the replayed call.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(startActivitiesCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.startActivities(intents)
        }
        this.mViewCommands.afterApply(startActivitiesCommand)
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<ISchedulesListScreen>("startActivities", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.startActivities(intents)
        }
    }

    /**
     * As with startActivities, a start request made with no view attached is run by the next view
     * to attach and then removed from the queue.
     */
    override fun startActivity(intent: Intent) {
        val startActivityCommand = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(startActivityCommand)
        if(mViews == null || mViews.isEmpty()) return
        val viewsIterator: Iterator<ISchedulesListScreen> = mViews.iterator()
        while(viewsIterator.hasNext()){
            val v:ISchedulesListScreen = viewsIterator.next()
            v.startActivity(intent)
        }
        this.mViewCommands.afterApply(startActivityCommand)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ISchedulesListScreen>("startActivity", OneExecutionStateStrategy::class.java){
        override fun apply(v: ISchedulesListScreen) {
            v.startActivity(intent)
        }
    }
}
