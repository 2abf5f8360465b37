/*
 * Queues and forwards every call for a schedule edit view. Each override wraps its arguments in a
 * ViewCommand and hands it to viewCommands.beforeApply, so the strategy named by that command can
 * record it. It then calls the same method on each attached view and finally hands the command to
 * afterApply. The strategy in each inner command class decides what is kept for replay when a view
 * attaches: one-execution commands stay queued only until views have run them, add-to-end-single
 * commands keep just the latest of their kind, and skip commands are never stored. The fixed order
 * beforeApply, delivery, afterApply is what stops one-shot commands from being run again on
 * reattach.
 */
package com.beldebex.knext.ui.refactored.global.schedule.edit

import android.content.Intent

import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands in for the view by implementing the screen interface itself; MvpViewState supplies the
 * viewCommands queue, the views set and hasNotView that every override below relies on.
 */
class `IScheduleEditScreen$$State` : MvpViewState<IScheduleEditScreen>(), IScheduleEditScreen {

    /**
     * Every override below follows this same three-step shape, so the reasoning given here applies
     * to all of them.
     */
    override fun showSchedule(schedule: Schedule) {
            val command = ShowScheduleCommand(schedule)
        // Must run before delivery: the one-execution strategy appends the command to the queue
        // here, so it exists even if no view is attached yet.
        viewCommands.beforeApply(command)

        // With no view attached this returns before afterApply, which leaves the command queued; a
        // view that attaches later receives it during replay. Otherwise every attached view gets
        // the call, not just one.
        val views = if (hasNotView()) return else views
        views.forEach { it.showSchedule(schedule) }

        // For the one-execution strategy this removes the command again, so a view that detaches
        // and reattaches does not show the schedule a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The interval may be null; the null is stored in the command and passed through to each view
     * unchanged.
     */
    override fun showEditScheduleIntervalDialog(interval: Schedule.Interval?) {
            val command = ShowEditScheduleIntervalDialogCommand(interval)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showEditScheduleIntervalDialog(interval) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other one-shot calls, so a navigation request made while no view is attached
     * is still carried out on the next attach.
     */
    override fun returnToList() {
            val command = ReturnToListCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.returnToList() }

        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so every call creates a fresh command object; two calls while detached
     * queue two commands and both run on attach.
     */
    override fun onDataSaved() {
            val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.onDataSaved() }

        viewCommands.afterApply(command)
    }

    override fun onDataChanged() {
            val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.onDataChanged() }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited from IScreen; its strategy comes from CloseCommand, which is one-execution.
     */
    override fun close() {
            val command = CloseCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each use their own command class but share the tag "showError";
     * all four are one-execution, so each error shown while detached is delivered once on attach.
     */
    override fun showError(message: String) {
            val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
            val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    override fun showError() {
            val command = ShowError2Command()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
            val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads differ only in whether a resource id or a ready string is passed
     * on.
     */
    override fun showToast(resId: Int) {
            val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
            val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
            val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-execution, so it is not re-applied when a view reattaches.
     */
    override fun showLoadingAnyway() {
            val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
            val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: a new ShowLoadingCommand replaces any earlier one in the queue and
     * afterApply leaves it there, so every attaching view replays it.
     */
    override fun showLoading() {
            val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * HideLoadingCommand is a separate kind, so it does not remove a queued ShowLoadingCommand;
     * replay follows queue order. Example: showLoading then hideLoading gives queue [showLoading,
     * hideLoading] and a replayed view ends hidden; a later showLoading drops the old one and
     * appends, giving [hideLoading, showLoading], which ends shown.
     */
    override fun hideLoading() {
            val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the skip strategy, so nothing is queued: an event logged while no view is attached is
     * dropped, and attached views are not sent it again later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
            val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the one-argument logEvent; the extra value is only forwarded.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
            val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a dialog requested while detached appears once on the next attach and not on
     * later ones.
     */
    override fun showInfoDialog(title: String, info: String) {
            val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
            val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * Two overloads share the tag "copyToClipboard"; the three-argument form also forwards a toast
     * message id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
            val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
            val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the array it was given, so changes to that array before a queued replay
     * are seen by the view.
     */
    override fun startActivities(intents: Array<Intent>) {
            val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
            val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single like showTitle, so the latest colour is re-applied to every view that
     * attaches.
     */
    override fun setStatusBarColor(resId: Int) {
            val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        val views = if (hasNotView()) return else views
        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }


    /**
     * Each inner command pairs a tag and a strategy class with the stored arguments; the tag is
     * the method name, so overloads share one and differ by class.
     */
    inner class ShowScheduleCommand(val schedule: Schedule) :
        ViewCommand<IScheduleEditScreen>(
            "showSchedule",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed to an attaching view, repeating the call with the
         * argument captured when the command was created.
         */
        override fun apply(screen: IScheduleEditScreen) {
            screen.showSchedule(schedule)
        }
    }

    /**
     * The nullable interval is kept as is, so replay passes null when the original call did.
     */
    inner class ShowEditScheduleIntervalDialogCommand(val interval: Schedule.Interval?) :
        ViewCommand<IScheduleEditScreen>(
            "showEditScheduleIntervalDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showEditScheduleIntervalDialog(interval)
        }
    }

    inner class ReturnToListCommand() :
        ViewCommand<IScheduleEditScreen>(
            "returnToList",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.returnToList()
        }
    }

    /**
     * One-execution, so after a view has received it, it is removed from the queue and not
     * replayed.
     */
    inner class OnDataSavedCommand() :
        ViewCommand<IScheduleEditScreen>(
            "onDataSaved",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.onDataSaved()
        }
    }

    inner class OnDataChangedCommand() :
        ViewCommand<IScheduleEditScreen>(
            "onDataChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * Its one-execution strategy matches the other navigation commands, so a reattached view is
     * not closed again.
     */
    inner class CloseCommand() :
        ViewCommand<IScheduleEditScreen>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IScheduleEditScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showError(message)
        }
    }

    /**
     * The numeric suffixes on these class names only keep the showError overloads apart; each
     * replays its own overload.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IScheduleEditScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command() :
        ViewCommand<IScheduleEditScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showError()
        }
    }

    /**
     * Holds the Throwable itself, so a queued replay passes the very same error object to the
     * view.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IScheduleEditScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IScheduleEditScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IScheduleEditScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IScheduleEditScreen>(
            "showSnackBar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() :
        ViewCommand<IScheduleEditScreen>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Add-to-end-single: only the most recent title stays queued, and it is re-applied on every
     * attach.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IScheduleEditScreen>(
            "showTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Kept in the queue after delivery, unlike the one-execution commands above.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<IScheduleEditScreen>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<IScheduleEditScreen>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Skip strategy: apply runs only if the queue replays it, which this strategy prevents by
     * never storing it.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IScheduleEditScreen>(
            "logEvent",
            SkipStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IScheduleEditScreen>(
            "logEvent",
            SkipStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Both strings are stored and replayed once in the order given.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IScheduleEditScreen>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IScheduleEditScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IScheduleEditScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Same tag as CopyToClipboardCommand but a separate class, so the two overloads never replace
     * each other.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IScheduleEditScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * One-execution, so queued intents are started once on attach and never again on reattach.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IScheduleEditScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IScheduleEditScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Only the latest colour command remains queued, because a newer SetStatusBarColorCommand
     * replaces the earlier one.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IScheduleEditScreen>(
            "setStatusBarColor",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IScheduleEditScreen) {
            screen.setStatusBarColor(resId)
        }
    }

}
