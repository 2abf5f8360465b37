/*
 * Records and forwards every call on the schedules list screen, so a call made while no view is
 * attached can still reach one later. Each override wraps its arguments in an inner ViewCommand
 * and hands it to viewCommands.beforeApply. It then calls the same method on every attached view
 * and finishes with afterApply. The strategy class given to each command decides what the queue
 * keeps. OneExecutionStateStrategy commands wait until delivered once, AddToEndSingleStrategy
 * commands stay and are replayed on each attach, and SkipStrategy commands are never queued.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list

import android.content.Intent
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The command classes are inner, so each one belongs to this state object. Each apply replays the
 * matching call on a single view, and MvpViewState runs apply when it restores the queue for a
 * view that attaches.
 */
class `ISchedulesListScreen$$State` : MvpViewState<ISchedulesListScreen>(), ISchedulesListScreen {

    override fun showSchedules(schedules: List<SchedulesListWrapper>) {
        val command = ShowSchedulesCommand(schedules)
        // The command enters the queue before any view is checked, so a call made while no view is
        // attached is not lost. Under OneExecutionStateStrategy it stays queued and is applied
        // when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, which leaves the
        // queued command waiting for the next attach.
        if (hasNotView()) {
            return
        }

        // Live delivery calls each attached view directly with the same list; the command object
        // is only used for deferred delivery.
        for (view in views) view.showSchedules(schedules)
        // For OneExecutionStateStrategy, afterApply removes the command from the queue, so a later
        // reattach does not receive this list again.
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class go to ViewCommand, and the stored list reference is what a
     * late-attaching view receives through apply.
     */
    inner class ShowSchedulesCommand(val schedules: List<SchedulesListWrapper>): ViewCommand<ISchedulesListScreen>("showSchedules", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showSchedules(schedules)
        }
    }

    /**
     * The delete outcome is one-shot: if no view is attached when it arrives, the next view to
     * attach gets it once and it is then removed.
     */
    override fun showDeleteResult(isSuccess: Boolean) {
        val command = ShowDeleteResultCommand(isSuccess)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showDeleteResult(isSuccess)
        viewCommands.afterApply(command)
    }

    inner class ShowDeleteResultCommand(val isSuccess: Boolean): ViewCommand<ISchedulesListScreen>("showDeleteResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showDeleteResult(isSuccess)
        }
    }

    /**
     * A selection made while no view is attached is held in the queue and applied when a view
     * attaches, after which it is dropped.
     */
    override fun returnSelectedSchedule(schedule: Schedule) {
        val command = ReturnSelectedScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.returnSelectedSchedule(schedule)
        viewCommands.afterApply(command)
    }

    inner class ReturnSelectedScheduleCommand(val schedule: Schedule): ViewCommand<ISchedulesListScreen>("returnSelectedSchedule", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.returnSelectedSchedule(schedule)
        }
    }

    /**
     * Both arguments are kept in the command, so deferred delivery hands the view the same device
     * and schedule objects passed here.
     */
    override fun startEditSchedule(deviceModel: DeviceModel, scheduleToEdit: Schedule) {
        val command = StartEditScheduleCommand(deviceModel, scheduleToEdit)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.startEditSchedule(deviceModel, scheduleToEdit)
        viewCommands.afterApply(command)
    }

    inner class StartEditScheduleCommand(val deviceModel: DeviceModel, val scheduleToEdit: Schedule): ViewCommand<ISchedulesListScreen>("startEditSchedule", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.startEditSchedule(deviceModel, scheduleToEdit)
        }
    }

    /**
     * Being one-shot, the confirm dialog request is not repeated when a view detaches and
     * reattaches after it has already been shown.
     */
    override fun showDeleteConfirmDialog(schedule: Schedule) {
        val command = ShowDeleteConfirmDialogCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showDeleteConfirmDialog(schedule)
        viewCommands.afterApply(command)
    }

    inner class ShowDeleteConfirmDialogCommand(val schedule: Schedule): ViewCommand<ISchedulesListScreen>("showDeleteConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showDeleteConfirmDialog(schedule)
        }
    }

    /**
     * A close request made while detached stays queued and fires on the next attach, then leaves
     * the queue like the other OneExecutionStateStrategy commands.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    inner class CloseCommand: ViewCommand<ISchedulesListScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.close()
        }
    }

    /**
     * The four showError overloads each need their own command class because their parameters
     * differ, even though all four use the tag "showError".
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showError(message)
        }
    }

    /**
     * The numeric suffix in ShowError1Command only tells this overload apart; it carries an Int
     * resource id instead of a message.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showError(resourceId)
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * The command for the no-argument overload carries no data, so a deferred delivery simply
     * calls showError() on the view.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showError()
        viewCommands.afterApply(command)
    }

    inner class ShowError2Command(): ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showError()
        }
    }

    /**
     * The Throwable stays referenced by the queued command until a view receives it, so it remains
     * reachable while no view is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showError(error)
        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<ISchedulesListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showError(error)
        }
    }

    /**
     * The two showToast overloads follow the same split as showError: ShowToastCommand holds a
     * resource id and ShowToast1Command holds a String.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showToast(resId)
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<ISchedulesListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showToast(msg)
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<ISchedulesListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showToast(msg)
        }
    }

    /**
     * A snackbar message queued while detached is shown once on the next attach and not replayed
     * afterwards.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showSnackBar(msg)
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<ISchedulesListScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading further down, this call is OneExecutionStateStrategy, so it is not
     * replayed each time a view reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showLoadingAnyway()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand(): ViewCommand<ISchedulesListScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * A new showTitle call removes any earlier ShowTitleCommand from the queue and appends itself.
     * The entry survives afterApply, so every view that attaches later gets only the latest title.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showTitle(title)
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<ISchedulesListScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showTitle(title)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so AddToEndSingleStrategy
     * keeps one entry of each. After showLoading and then hideLoading, the queue holds [show,
     * hide], and a reattaching view replays both, ending hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(): ViewCommand<ISchedulesListScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showLoading()
        }
    }

    /**
     * A further hideLoading removes the old hide entry and appends a new one. For example, the
     * queue [hide, show] becomes [show, hide], so the last call made always decides the state
     * after replay.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand(): ViewCommand<ISchedulesListScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.hideLoading()
        }
    }

    /**
     * SkipStrategy does not queue the command, so an event logged while no view is attached is
     * dropped and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.logEvent(event)
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<ISchedulesListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.logEvent(event)
        }
    }

    /**
     * The overload with an Int value behaves the same: the event and value reach only views
     * attached at the moment of the call.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.logEvent(event, value)
        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<ISchedulesListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.logEvent(event, value)
        }
    }

    /**
     * Title and info are both stored, so a dialog requested while detached opens once, with the
     * same texts, on the next attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showInfoDialog(title, info)
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<ISchedulesListScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * The URL opens once, either now on attached views or later on the first restore, and is not
     * reopened by later reattaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.openUrl(url)
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<ISchedulesListScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.openUrl(url)
        }
    }

    /**
     * The two copyToClipboard overloads each get their own command class. The second also carries
     * toastMessageId, which is passed through to the view unchanged.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.copyToClipboard(label, copiedText)
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<ISchedulesListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.copyToClipboard(label, copiedText, toastMessageId)
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<ISchedulesListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is stored by reference, so a deferred delivery passes this same array
     * object to the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.startActivities(intents)
        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<ISchedulesListScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * A single Intent is held the same way and started once, whether on attached views now or on
     * the next attach.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.startActivity(intent)
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<ISchedulesListScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * Like showTitle, only the latest status bar colour stays in the queue, and it is replayed on
     * every attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.setStatusBarColor(resId)
        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<ISchedulesListScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISchedulesListScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
