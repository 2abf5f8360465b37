/*
 * Records and forwards every call on the schedule-edit screen so that views attaching later still
 * receive what they missed. Each method wraps its arguments in an inner ViewCommand tagged with
 * the method name and a strategy, hands it to mViewCommands.beforeApply, calls the same method on
 * every view in mViews, then calls afterApply. The strategy decides what the queue keeps:
 * OneExecutionStateStrategy commands wait only until a view has run them, and
 * AddToEndSingleStrategy commands keep the newest call per tag. A command's apply is what replays
 * the call onto one view.
 */
package com.beldebex.knext.ui.schedule.edit

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.schedule.Schedule

/**
 * Implements IScheduleEditScreen itself, so a presenter calls these methods exactly as it would
 * call a view; mViews and mViewCommands come from MvpViewState.
 */
class `IScheduleEditScreen$$State` : MvpViewState<IScheduleEditScreen>(), IScheduleEditScreen {
    /**
     * Stores the schedule so the call can be replayed later; the tag is the method name, and the
     * strategy matches the OneExecutionStateStrategy annotation on showSchedule.
     */
    inner class ShowScheduleCommand(val schedule: Schedule) : ViewCommand<IScheduleEditScreen>("showSchedule", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showSchedule(schedule)
        }
    }

    override fun showSchedule(schedule: Schedule) {
        val viewCommand = ShowScheduleCommand(schedule)
        // beforeApply must come first so that the queue holds the command even when no view is
        // attached to receive it now.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, the method stops here, leaving the command queued and skipping
        // afterApply; for example, showSchedule called while the screen is detached is delivered
        // once, through apply, when the next view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the direct call rather than the command's apply, so each one sees the
        // schedule immediately.
        for (view in mViews) {
            view.showSchedule(schedule)
        }

        // For OneExecutionStateStrategy this drops the command again, so a view attaching later
        // does not get the schedule a second time.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Follows the same pattern as ShowScheduleCommand; the interval object is held by reference
     * until the command is applied or dropped.
     */
    inner class ShowEditScheduleIntervalDialogCommand(val interval: Schedule.Interval) : ViewCommand<IScheduleEditScreen>("showEditScheduleIntervalDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showEditScheduleIntervalDialog(interval)
        }
    }

    override fun showEditScheduleIntervalDialog(interval: Schedule.Interval) {
        val viewCommand = ShowEditScheduleIntervalDialogCommand(interval)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEditScheduleIntervalDialog(interval)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no arguments, but each call creates a fresh instance, so two calls made while
     * detached queue two commands under OneExecutionStateStrategy.
     */
    inner class ReturnToListCommand : ViewCommand<IScheduleEditScreen>("returnToList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.returnToList()
        }
    }

    override fun returnToList() {
        val viewCommand = ReturnToListCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.returnToList()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * onDataSaved is one-shot: once delivered, it is not replayed, so a view that attaches
     * afterwards does not receive it again.
     */
    inner class OnDataSavedCommand : ViewCommand<IScheduleEditScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.onDataSaved()
        }
    }

    override fun onDataSaved() {
        val viewCommand = OnDataSavedCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onDataSaved()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * close and the commands after it cover methods that IScheduleEditScreen inherits through
     * IScreen, each with the strategy given in its command's constructor.
     */
    inner class CloseCommand : ViewCommand<IScheduleEditScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.close()
        }
    }

    override fun close() {
        val viewCommand = CloseCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * All four showError overloads use the tag showError; the numbered class names only keep the
     * overloads apart in Kotlin.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IScheduleEditScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IScheduleEditScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * The Int overload's parameter is called message here but is stored as resourceId; both names
     * refer to the same value.
     */
    override fun showError(message: Int) {
        val viewCommand = ShowError1Command(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowError2Command : ViewCommand<IScheduleEditScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showError()
        }
    }

    override fun showError() {
        val viewCommand = ShowError2Command()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The Throwable stays inside the queued command until a view runs it, so an error raised while
     * detached still reaches the next view.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IScheduleEditScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Like showError, both showToast overloads are one-shot, so a toast delivered to one view is
     * not shown again to a view that attaches later.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IScheduleEditScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IScheduleEditScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading below, so it is not replayed to views that
     * attach after it has run.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IScheduleEditScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IScheduleEditScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag and places it at the end
     * of the queue, so it is replayed on every later attach. Its tag differs from hideLoading's:
     * the calls showLoading, hideLoading, showLoading leave the queue as hideLoading then
     * showLoading, and a new view ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<IScheduleEditScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * hideLoading is kept as well; after showLoading then hideLoading, the queue replays
     * showLoading then hideLoading, so a newly attached view ends with loading hidden.
     */
    inner class HideLoadingCommand : ViewCommand<IScheduleEditScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Both logEvent overloads share the tag logEvent under AddToEndSingleStrategy, so each call
     * replaces the last kept one of either kind: logEvent(A) then logEvent(B, 3) leaves only the
     * LogEvent1Command for B with 3, which is sent again to every view that attaches afterwards.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IScheduleEditScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val viewCommand = LogEventCommand(event)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IScheduleEditScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.logEvent(event, value)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * openUrl is one-shot, so attached views open the url once and do not open it again on later
     * attaches.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IScheduleEditScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * copyToClipboard also uses AddToEndSingleStrategy with one tag for both overloads, so the
     * latest copy request is kept and performed again on each view that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IScheduleEditScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IScheduleEditScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command holds the intents array itself, not a copy, so changes the caller makes to it
     * before a queued command runs reach the started activities.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IScheduleEditScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * startActivity and startActivities have distinct tags, and each runs once per call.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IScheduleEditScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IScheduleEditScreen) {
            view.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        // As in every method here, afterApply runs only after the loop, so a view that throws from
        // startActivity leaves the command queued.
        mViewCommands.afterApply(viewCommand)
    }
}
