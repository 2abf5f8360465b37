/*
 * Sits between the firmware screen's presenter and its views: every IFirmwareScreen call made on
 * it is wrapped in a command object, recorded in mViewCommands by that command's strategy, then
 * forwarded to each view in mViews. Every method follows one order: build the command,
 * beforeApply, return early if no view is attached, call each attached view, then afterApply. The
 * inner command classes hold the arguments and replay the call through apply when a view attaches
 * later. Which calls survive until then depends on the strategy each command names:
 * AddToEndSingleStrategy keeps only the newest of its kind, OneExecutionStateStrategy keeps a call
 * until it has run once, and SkipStrategy keeps nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem

/**
 * mViews and mViewCommands are inherited from MvpViewState: the first holds the views attached
 * right now, the second the command queue that is replayed to a view when it attaches.
 */
class `IFirmwareScreen$$State` : MvpViewState<IFirmwareScreen>(), IFirmwareScreen {
    /**
     * SetDataCommand keeps this exact list, not a copy, so a view attaching later sees the list as
     * it stands at replay time. Under AddToEndSingleStrategy a second setData replaces the first
     * in the queue.
     */
    override fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>) {
        val command = SetDataCommand(firmwareDepsInfo)
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached, ready to be replayed on the next attach.
        mViewCommands.beforeApply(command)
        // The early return skips afterApply. For a OneExecutionStateStrategy command that means it
        // stays queued until a view shows up and runs it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setData(firmwareDepsInfo)
        }
        // afterApply runs only after every attached view has handled the call. For one-shot
        // strategies this is where the command leaves the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Example: updateAdapterData(2) then updateAdapterData(5) while detached leaves only the 5
     * command queued, so a view attaching afterwards refreshes position 5 and never 2. The
     * position is passed on unchecked.
     */
    override fun updateAdapterData(position: Int) {
        val command = UpdateAdapterDataCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateAdapterData(position)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingleStrategy, so each view that attaches later is shown the newest
     * version and changeLog pair again, not only the first view.
     */
    override fun showChangeLog(version: String, changeLog: String) {
        val command = ShowChangeLogCommand(version, changeLog)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showChangeLog(version, changeLog)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Its command stays queued after running, so a view that attaches later is also told to close
     * the update progress.
     */
    override fun closeUpdateProgress() {
        val command = CloseUpdateProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.closeUpdateProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: progress 10, 40 and 75 sent while detached leave only the 75 command, so an
     * attaching view jumps straight to 75. No range check is made here; the value reaches the view
     * as given.
     */
    override fun updateStatusShowInstallingProgress(progress: Int) {
        val command = UpdateStatusShowInstallingProgressCommand(progress)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusShowInstallingProgress(progress)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the progress value, only the newest info text stays queued; earlier texts sent while
     * detached are never shown.
     */
    override fun updateStatusShowInstallingInfo(info: String) {
        val command = UpdateStatusShowInstallingInfoCommand(info)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusShowInstallingInfo(info)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This command is a different class from the determinate progress command, so both can stay
     * queued at once. A reattaching view receives them in the order they were last called, and the
     * later one decides which progress style ends up showing.
     */
    override fun updateStatusShowInstallingIndeterminateProgress() {
        val command = UpdateStatusShowInstallingIndeterminateProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusShowInstallingIndeterminateProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest title text is kept for replay; it is queued independently of the progress
     * value and info commands.
     */
    override fun updateStatusShowInstallingProgressTitle(text: String) {
        val command = UpdateStatusShowInstallingProgressTitleCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusShowInstallingProgressTitle(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued alongside any installing-progress commands. If it was called last it is
     * replayed last, so the complete state wins over the older progress state.
     */
    override fun updateStatusShowUpdateComplete() {
        val command = UpdateStatusShowUpdateCompleteCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusShowUpdateComplete()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy records nothing, so the alert reaches only the views attached at this moment;
     * with none attached the call is simply lost.
     */
    override fun showUpdateAlert() {
        val command = ShowUpdateAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showUpdateAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued until it has run on a view once. Example: two alarms sent while detached are both
     * queued and both shown when a view attaches, then removed.
     */
    override fun showSandboxAlarm(sandboxType: String) {
        val command = ShowSandboxAlarmCommand(sandboxType)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSandboxAlarm(sandboxType)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The list and the selected value are forwarded as given; no check that selectedsandBoxType
     * falls inside the list's range is made here.
     */
    override fun showSandboxList(sandboxes: ArrayList<String>, selectedsandBoxType: Int) {
        val command = ShowSandboxListCommand(sandboxes, selectedsandBoxType)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSandboxList(sandboxes, selectedsandBoxType)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the sandbox list: shown once, either now or on the next attach, and not shown
     * again afterwards. selectedPos is not checked against the list size.
     */
    override fun showAutoUpdateScheduleList(schedules: ArrayList<String>, selectedPos: Int) {
        val command = ShowAutoUpdateScheduleListCommand(schedules, selectedPos)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAutoUpdateScheduleList(schedules, selectedPos)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy the editor opens only if a view is attached now. currentSchedule may be
     * null and is forwarded as null.
     */
    override fun showScheduleEditor(deviceModel: DeviceModel, currentSchedule: String?) {
        val command = ShowScheduleEditorCommand(deviceModel, currentSchedule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showScheduleEditor(deviceModel, currentSchedule)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued until run once, so opening the components screen is not lost while no view is
     * attached. A null currentSandbox is passed on unchanged.
     */
    override fun showComponentsActivity(deviceModel: DeviceModel, currentSandbox: String?, isInternetAvailable: Boolean) {
        val command = ShowComponentsActivityCommand(deviceModel, currentSandbox, isInternetAvailable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showComponentsActivity(deviceModel, currentSandbox, isInternetAvailable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Not queued, so navigating to the dashboard happens only for views attached at call time.
     */
    override fun openDashboard() {
        val command = OpenDashboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openDashboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, close waits in the queue and runs as soon as a view attaches, then
     * is dropped.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads has its own command class, all with the tag "showError"
     * and one-shot behaviour, so errors of different kinds queued while detached are all shown on
     * attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource id form; the id is stored as is and resolved only by the view.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument form carries no data; each call queues its own command, so two calls while
     * detached show the error twice.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Throwable itself until a view has shown it, so the exception object stays
     * referenced while no view is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Toasts queued while detached are shown one after another on attach, each once.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "showToast" tag with the resource id form; each call is still queued as its own
     * command.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-shot: it runs once and is not replayed to views that attach
     * after it has run.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches after the title has been shown does not receive it again
     * from the queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are different classes, so both can be queued; replay follows the
     * order of the last calls. Example: showLoading, hideLoading leaves [show, hide] and a new
     * view ends hidden; a further showLoading moves show to the end, [hide, show], and it ends
     * loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after running, so it is replayed to later views in its place relative to
     * the last showLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The event is logged through each attached view; with several views attached it is logged
     * once per view.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The value travels unchanged alongside the event into the queued command.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the URL is opened once, either now or when the next view attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Label and text are held in the command until a view has copied them.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same as the two-argument form plus a message id the view uses; both forms share one tag.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The array is stored by reference until a view has started the activities.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued if no view is attached, so the intent is started when a view next attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Snackbars sent while detached are each shown once on attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSnackBar(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each dialog is shown once; two dialogs sent while detached are both shown on attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(title, info)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingleStrategy, so every later view gets the newest status bar colour.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStatusBarColor(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * apply repeats the call on a single view, either when a view attaches and the queue is
     * replayed, or not at all if the command already ran and was removed.
     */
    inner class StartActivityCommand(intent: Intent) : ViewCommand<IFirmwareScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Assigned in init below; apply reads it each time the command is replayed.
         */
        val intent: Intent
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.startActivity(intent)
        }

        init {
            this.intent = intent
        }
    }

    /**
     * Same shape as StartActivityCommand but holds the whole array of intents for one call.
     */
    inner class StartActivitiesCommand(intents: Array<Intent>) : ViewCommand<IFirmwareScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        val intents: Array<Intent>
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.startActivities(intents)
        }

        init {
            this.intents = intents
        }
    }

    /**
     * Shares the "copyToClipboard" tag with CopyToClipboardCommand. Both run once and are not
     * replayed on reattach.
     */
    inner class CopyToClipboard1Command(label: String, copiedText: String, toastMessageId: Int) :
        ViewCommand<IFirmwareScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        /**
         * These three fields hold exactly what was passed, so the replayed call matches the
         * original one.
         */
        val label: String
        val copiedText: String
        val toastMessageId: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }

        init {
            this.label = label
            this.copiedText = copiedText
            this.toastMessageId = toastMessageId
        }
    }

    /**
     * The plain two-argument copy command; it passes no toast message id to the view.
     */
    inner class CopyToClipboardCommand(label: String, copiedText: String) :
        ViewCommand<IFirmwareScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        val label: String
        val copiedText: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }

        init {
            this.label = label
            this.copiedText = copiedText
        }
    }

    /**
     * Holds the URL until the command runs on a view; the string is not checked here.
     */
    inner class OpenUrlCommand(url: String) :
        ViewCommand<IFirmwareScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        val url: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.openUrl(url)
        }

        init {
            this.url = url
        }
    }

    /**
     * Both logEvent overloads use the tag "logEvent". Each event is logged once and not again
     * when a view attaches later.
     */
    inner class LogEvent1Command(event: AppAnalytics.EVENT, value: Int) :
        ViewCommand<IFirmwareScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        val event: AppAnalytics.EVENT
        val value: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.logEvent(event, value)
        }

        init {
            this.event = event
            this.value = value
        }
    }

    /**
     * The one-argument logging command; apply calls the matching overload on the view.
     */
    inner class LogEventCommand(event: AppAnalytics.EVENT) :
        ViewCommand<IFirmwareScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        val event: AppAnalytics.EVENT
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.logEvent(event)
        }

        init {
            this.event = event
        }
    }

    /**
     * Carries no data, so any two instances are interchangeable and keeping only the newest one
     * loses nothing.
     */
    inner class HideLoadingCommand :
        ViewCommand<IFirmwareScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * Replaces any earlier ShowLoadingCommand in the queue while leaving a queued
     * HideLoadingCommand where it is.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IFirmwareScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Holds the title string for the single run this command gets.
     */
    inner class ShowTitleCommand(title: String) :
        ViewCommand<IFirmwareScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        val title: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showTitle(title)
        }

        init {
            this.title = title
        }
    }

    /**
     * No arguments; kept only until it has run once.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<IFirmwareScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * The string form of showToast, separate from the resource id form.
     */
    inner class ShowToast1Command(msg: String) :
        ViewCommand<IFirmwareScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val msg: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showToast(msg)
        }

        init {
            this.msg = msg
        }
    }

    /**
     * Holds the raw resource id; the view turns it into text.
     */
    inner class ShowToastCommand(resId: Int) :
        ViewCommand<IFirmwareScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val resId: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showToast(resId)
        }

        init {
            this.resId = resId
        }
    }

    /**
     * The Throwable form of showError.
     */
    inner class ShowError3Command(error: Throwable) :
        ViewCommand<IFirmwareScreen>("showError", OneExecutionStateStrategy::class.java) {
        val error: Throwable
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showError(error)
        }

        init {
            this.error = error
        }
    }

    /**
     * Carries nothing; apply calls the view's no-argument showError.
     */
    inner class ShowError2Command :
        ViewCommand<IFirmwareScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showError()
        }
    }

    /**
     * Stores the resource id form of the error.
     */
    inner class ShowError1Command(resourceId: Int) :
        ViewCommand<IFirmwareScreen>("showError", OneExecutionStateStrategy::class.java) {
        val resourceId: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showError(resourceId)
        }

        init {
            this.resourceId = resourceId
        }
    }

    /**
     * Stores the message string form of the error.
     */
    inner class ShowErrorCommand(message: String) :
        ViewCommand<IFirmwareScreen>("showError", OneExecutionStateStrategy::class.java) {
        val message: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showError(message)
        }

        init {
            this.message = message
        }
    }

    /**
     * No data; the view's close runs exactly once through this command.
     */
    inner class CloseCommand :
        ViewCommand<IFirmwareScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.close()
        }
    }

    /**
     * SkipStrategy never puts it in the queue, so apply is not reached through replay;
     * openDashboard calls the views directly instead.
     */
    inner class OpenDashboardCommand :
        ViewCommand<IFirmwareScreen>("openDashboard", SkipStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.openDashboard()
        }
    }

    /**
     * All three arguments, including a null currentSandbox, are kept so the later run matches the
     * original call.
     */
    inner class ShowComponentsActivityCommand(deviceModel: DeviceModel, currentSandbox: String?, isInternetAvailable: Boolean) :
        ViewCommand<IFirmwareScreen>("showComponentsActivity", OneExecutionStateStrategy::class.java) {
        val deviceModel: DeviceModel
        val currentSandbox: String?
        val isInternetAvailable: Boolean
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showComponentsActivity(deviceModel, currentSandbox, isInternetAvailable)
        }

        init {
            this.deviceModel = deviceModel
            this.currentSandbox = currentSandbox
            this.isInternetAvailable = isInternetAvailable
        }
    }

    /**
     * Like OpenDashboardCommand it is not queued, so apply is not reached through replay.
     */
    inner class ShowScheduleEditorCommand(deviceModel: DeviceModel, currentSchedule: String?) :
        ViewCommand<IFirmwareScreen>("showScheduleEditor", SkipStrategy::class.java) {
        val deviceModel: DeviceModel
        val currentSchedule: String?
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showScheduleEditor(deviceModel, currentSchedule)
        }

        init {
            this.deviceModel = deviceModel
            this.currentSchedule = currentSchedule
        }
    }

    /**
     * The schedules list is kept by reference, so changes made to it before the command runs reach
     * the view.
     */
    inner class ShowAutoUpdateScheduleListCommand(
        schedules: ArrayList<String>,
        selectedPos: Int
    ) : ViewCommand<IFirmwareScreen>(
        "showAutoUpdateScheduleList",
        OneExecutionStateStrategy::class.java
    ) {
        val schedules: ArrayList<String>
        val selectedPos: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showAutoUpdateScheduleList(schedules, selectedPos)
        }

        init {
            this.schedules = schedules
            this.selectedPos = selectedPos
        }
    }

    /**
     * The sandboxes list is kept by reference until the command has run once.
     */
    inner class ShowSandboxListCommand(
        sandboxes: ArrayList<String>,
        selectedsandBoxType: Int
    ) : ViewCommand<IFirmwareScreen>("showSandboxList", OneExecutionStateStrategy::class.java) {
        val sandboxes: ArrayList<String>
        val selectedsandBoxType: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showSandboxList(sandboxes, selectedsandBoxType)
        }

        init {
            this.sandboxes = sandboxes
            this.selectedsandBoxType = selectedsandBoxType
        }
    }

    /**
     * Holds the sandbox type text for the single run.
     */
    inner class ShowSandboxAlarmCommand(sandboxType: String) :
        ViewCommand<IFirmwareScreen>("showSandboxAlarm", OneExecutionStateStrategy::class.java) {
        val sandboxType: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showSandboxAlarm(sandboxType)
        }

        init {
            this.sandboxType = sandboxType
        }
    }

    /**
     * Skipped by the queue, so apply is not reached through replay.
     */
    inner class ShowUpdateAlertCommand :
        ViewCommand<IFirmwareScreen>("showUpdateAlert", SkipStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showUpdateAlert()
        }
    }

    /**
     * No data; keeping the newest instance is enough.
     */
    inner class UpdateStatusShowUpdateCompleteCommand :
        ViewCommand<IFirmwareScreen>("updateStatusShowUpdateComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateStatusShowUpdateComplete()
        }
    }

    /**
     * Only the newest title survives, because every instance of this class replaces the previous
     * one.
     */
    inner class UpdateStatusShowInstallingProgressTitleCommand(text: String) :
        ViewCommand<IFirmwareScreen>("updateStatusShowInstallingProgressTitle", AddToEndSingleStrategy::class.java) {
        val text: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateStatusShowInstallingProgressTitle(text)
        }

        init {
            this.text = text
        }
    }

    /**
     * No data, so replaying the newest instance restores the indeterminate state.
     */
    inner class UpdateStatusShowInstallingIndeterminateProgressCommand :
        ViewCommand<IFirmwareScreen>("updateStatusShowInstallingIndeterminateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateStatusShowInstallingIndeterminateProgress()
        }
    }

    /**
     * Holds the info text; an earlier instance is dropped when a new one arrives.
     */
    inner class UpdateStatusShowInstallingInfoCommand(info: String) :
        ViewCommand<IFirmwareScreen>("updateStatusShowInstallingInfo", AddToEndSingleStrategy::class.java) {
        val info: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateStatusShowInstallingInfo(info)
        }

        init {
            this.info = info
        }
    }

    /**
     * Holds the progress value as passed; replaced in the queue by each newer value.
     */
    inner class UpdateStatusShowInstallingProgressCommand(progress: Int) :
        ViewCommand<IFirmwareScreen>("updateStatusShowInstallingProgress", AddToEndSingleStrategy::class.java) {
        val progress: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateStatusShowInstallingProgress(progress)
        }

        init {
            this.progress = progress
        }
    }

    /**
     * Stays queued after running, so it is replayed on each later attach.
     */
    inner class CloseUpdateProgressCommand :
        ViewCommand<IFirmwareScreen>("closeUpdateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.closeUpdateProgress()
        }
    }

    /**
     * Version and changeLog are kept together, so one replay restores both.
     */
    inner class ShowChangeLogCommand(version: String, changeLog: String) :
        ViewCommand<IFirmwareScreen>("showChangeLog", AddToEndSingleStrategy::class.java) {
        val version: String
        val changeLog: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showChangeLog(version, changeLog)
        }

        init {
            this.version = version
            this.changeLog = changeLog
        }
    }

    /**
     * Holds the position for the newest adapter refresh.
     */
    inner class UpdateAdapterDataCommand(position: Int) :
        ViewCommand<IFirmwareScreen>("updateAdapterData", AddToEndSingleStrategy::class.java) {
        val position: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.updateAdapterData(position)
        }

        init {
            this.position = position
        }
    }

    /**
     * Holds the list reference passed to setData; the newest instance replaces older ones in the
     * queue.
     */
    inner class SetDataCommand(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>) :
        ViewCommand<IFirmwareScreen>("setData", AddToEndSingleStrategy::class.java) {
        val firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.setData(firmwareDepsInfo)
        }

        init {
            this.firmwareDepsInfo = firmwareDepsInfo
        }
    }

    /**
     * Holds the message until the snackbar has been shown once.
     */
    inner class ShowSnackBarCommand(msg: String) :
        ViewCommand<IFirmwareScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        val msg: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showSnackBar(msg)
        }

        init {
            this.msg = msg
        }
    }

    /**
     * Title and info are kept together for the single run of the dialog.
     */
    inner class ShowInfoDialogCommand(title: String, info: String) :
        ViewCommand<IFirmwareScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        val title: String
        val info: String
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.showInfoDialog(title, info)
        }

        init {
            this.title = title
            this.info = info
        }
    }

    /**
     * Holds the colour resource id; the newest instance replaces older ones and is replayed to
     * each later view.
     */
    inner class SetStatusBarColorCommand(resId: Int) :
        ViewCommand<IFirmwareScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        val resId: Int
        override fun apply(mvpView: IFirmwareScreen) {
            mvpView.setStatusBarColor(resId)
        }

        init {
            this.resId = resId
        }
    }
}
