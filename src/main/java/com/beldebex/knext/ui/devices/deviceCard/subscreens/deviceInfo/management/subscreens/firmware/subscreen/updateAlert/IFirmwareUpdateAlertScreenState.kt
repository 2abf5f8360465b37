/*
 * Buffers and forwards every call on the firmware update alert screen. Each override wraps its
 * arguments in a command and lets the command queue apply that command's strategy, then calls the
 * same method on every attached view. When no view is attached the method returns before
 * afterApply, so any command the strategy stored stays queued, and Moxy replays the queue in order
 * once a view attaches. AddToEndSingle commands keep only the latest of their class, OneExecution
 * commands are dropped once delivered, and Skip commands are never stored. The inner command
 * classes hold the arguments and the tag and strategy used for that replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

// Moxy resolves the view state by this exact class name
class `IFirmwareUpdateAlertScreen$$State` : MvpViewState<IFirmwareUpdateAlertScreen>(), IFirmwareUpdateAlertScreen {

    
    /**
     * Uses SkipStrategy, so beforeApply stores nothing. With no view attached the file name is
     * dropped, and a view that attaches later never sees it.
     */
    override fun showCreateFile(fileName: String) {
        val viewCommand = ShowCreateFileCommand(fileName)
        // Must run before the view check so the strategy can queue the command even when no view
        // is attached to receive it.
        mViewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, which is what leaves a one-execution command queued for
        // the next view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Views are called directly rather than through the command; the command only exists for
        // the queue.
        for (view in mViews) {
            view.showCreateFile(fileName)
        }
        // Runs only after delivery. For one-execution commands this removes the entry, so it is
        // not replayed on the next attach.
        mViewCommands.afterApply(viewCommand)
    }

    
    /**
     * Kept under AddToEndSingle: a new call drops an earlier show command but not a pending hide,
     * because they are different classes. Show, hide, show leaves hide then show queued, so replay
     * ends in the shown state.
     */
    override fun showDownloadInProgressPart() {
        val viewCommand = ShowDownloadInProgressPartCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDownloadInProgressPart()
        }
        mViewCommands.afterApply(viewCommand)
    }

    
    /**
     * Pairs with showDownloadInProgressPart. The queue holds at most one of each, in the order
     * they were last called.
     */
    override fun hideDownloadInProgressPart() {
        val viewCommand = HideDownloadInProgressPartCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideDownloadInProgressPart()
        }
        mViewCommands.afterApply(viewCommand)
    }

    
    /**
     * One-execution, so every value is queued while detached. Calls with 10, 40 and 70 are all
     * replayed in that order on attach, and each is removed once delivered.
     */
    override fun setDownloadProgress(progress: Int) {
        val viewCommand = SetDownloadProgressCommand(progress)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDownloadProgress(progress)
        }
        mViewCommands.afterApply(viewCommand)
    }

    
    /**
     * Queued until a view receives it, so a view attaching after delivery is not closed again.
     */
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
     * The four showError overloads use separate command classes that share the tag showError. All
     * are one-execution, so each pending error call is replayed once.
     */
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

    
    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    
    /**
     * Takes no arguments yet is still queued per call: two calls while detached give two error
     * displays on attach.
     */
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
     * The Throwable stays in the queued command until a view receives it.
     */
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
     * Both toast overloads are one-execution: queued while detached, shown once, then removed.
     */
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
     * Unlike showLoading, this is one-execution: it is delivered once and not restored when a view
     * reattaches.
     */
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

    
    /**
     * One-execution, so a view that attaches after the title was delivered does not get it again.
     */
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
     * AddToEndSingle keeps this command after delivery, so a restored view gets it again.
     * showLoading and hideLoading are separate classes, so both can sit in the queue, and the one
     * called last is replayed last.
     */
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
     * Replaces only an earlier hideLoading in the queue; see showLoading for how the two
     * interleave.
     */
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
     * Each call is queued until one view receives it, then removed, so a later attach does not
     * log it again.
     */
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
     * One-execution: the URL is opened by the first delivery after the call, and not again after
     * that.
     */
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
     * AddToEndSingle does nothing after delivery, so this command stays queued, and each later
     * attach copies the latest text again.
     */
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

    
    /**
     * Uses a separate class from the two-argument command, so the queue can hold one of each. A
     * new call replaces only an earlier call of this same overload.
     */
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
     * One-execution: the intents are started by the first delivery, then the command leaves the
     * queue.
     */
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
     * Same flow as startActivities but a separate command, so one call of each can be pending
     * together.
     */
    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command class stores the call's arguments so apply can replay them on a view attached
     * later. The strategy class passed to ViewCommand decides whether and how long it stays
     * queued.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<IFirmwareUpdateAlertScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<IFirmwareUpdateAlertScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the copyToClipboard tag with the two-argument command but not its class, and the
     * class is what AddToEndSingle compares.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<IFirmwareUpdateAlertScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Distinct from LogEventCommand by class, so each overload is queued on its own until
     * delivered.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int)
        : ViewCommand<IFirmwareUpdateAlertScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT)
        : ViewCommand<IFirmwareUpdateAlertScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showToast(resId)
        }
    }

    /**
     * Holds the Throwable itself, so a queued error keeps that object until a view receives it.
     */
    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command
        : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showError(message)
        }
    }

    /**
     * Being one-execution, this command is removed after its first delivery.
     */
    inner class CloseCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.close()
        }
    }

    /**
     * Holds one progress value; many of these can be queued at once.
     */
    inner class SetDownloadProgressCommand(val progress: Int)
        : ViewCommand<IFirmwareUpdateAlertScreen>("setDownloadProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.setDownloadProgress(progress)
        }
    }

    inner class HideDownloadInProgressPartCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("hideDownloadInProgressPart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.hideDownloadInProgressPart()
        }
    }

    /**
     * AddToEndSingle removes a queued entry of this exact class before appending, so at most one
     * is pending.
     */
    inner class ShowDownloadInProgressPartCommand
        : ViewCommand<IFirmwareUpdateAlertScreen>("showDownloadInProgressPart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showDownloadInProgressPart()
        }
    }

    /**
     * Built only to pass through beforeApply and afterApply; under SkipStrategy it is never kept
     * for replay.
     */
    inner class ShowCreateFileCommand(val fileName: String)
        : ViewCommand<IFirmwareUpdateAlertScreen>("showCreateFile", SkipStrategy::class.java) {
        override fun apply(view: IFirmwareUpdateAlertScreen) {
            view.showCreateFile(fileName)
        }
    }
}
