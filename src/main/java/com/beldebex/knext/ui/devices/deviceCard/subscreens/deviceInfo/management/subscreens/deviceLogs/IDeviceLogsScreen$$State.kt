/*
 * Stands between a presenter and any attached device-log screens. Each interface call is wrapped
 * in a command object, passed to the view-command queue, and then forwarded to every attached
 * view. The queue outlives the views: when a screen attaches, the library replays the stored
 * commands, and each command's strategy decides whether it stays for that replay. Every method
 * follows the same order: build the command, call beforeApply, return early if no view is
 * attached, call each view, then call afterApply. The inner command classes hold the call's
 * arguments and re-invoke the matching screen method when replayed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.DeviceLogEntry

/**
 * Implements the screen interface itself, so a presenter can call it as if it were the view.
 * mViews and mViewCommands are inherited from MvpViewState.
 */
class `IDeviceLogsScreen$$State`: MvpViewState<IDeviceLogsScreen>(), IDeviceLogsScreen {
    override fun showLogs(logsList: List<DeviceLogEntry>) {
        val showLogsCommand = ShowLogsCommand(logsList)
        // beforeApply runs first so the strategy queues the command even when no view is attached.
        // A call made while the screen is detached is kept for the next attach.
        this.mViewCommands.beforeApply(showLogsCommand)

        // The early return skips afterApply, so the command stays queued. A
        // OneExecutionStateStrategy command left this way runs once on the next attach instead of
        // being dropped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // The iterator yields Any?, so each element is cast back to the screen type before its
        // method is called.
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showLogs(logsList)
        }
        // afterApply runs only after every attached view has been called.
        // OneExecutionStateStrategy removes its command from the queue at this point.
        // AddToEndSingleStrategy leaves its command queued for future attaches.
        this.mViewCommands.afterApply(showLogsCommand)
    }

    /**
     * Uses a one-shot command. Once the dialog is shown on an attached view, the command leaves
     * the queue, so a view that attaches later does not reopen it.
     */
    override fun showSortDialog(items: Array<String>, currentSortPosition: Int) {
        val showSortDialogCommand = ShowSortDialogCommand(items, currentSortPosition)
        this.mViewCommands.beforeApply(showSortDialogCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showSortDialog(items, currentSortPosition)
        }
        this.mViewCommands.afterApply(showSortDialogCommand)
    }

    /**
     * Follows the same one-shot rule: a close requested while no view is attached still fires
     * once, when a view attaches.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        this.mViewCommands.beforeApply(closeCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).close()
        }
        this.mViewCommands.afterApply(closeCommand)
    }

    /**
     * The four showError overloads each get their own command class (ShowErrorCommand to
     * ShowError3Command), although all share the tag showError. Each is one-shot, so an error
     * shown on an attached view is not repeated on a later attach.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(showErrorCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showError(message)
        }
        this.mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * A resource id is queued as given and resolved only when a view runs the command.
     */
    override fun showError(resourceId: Int) {
        val showError1Command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(showError1Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showError(resourceId)
        }
        this.mViewCommands.afterApply(showError1Command)
    }

    override fun showError() {
        val showError2Command = ShowError2Command()
        this.mViewCommands.beforeApply(showError2Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showError()
        }
        this.mViewCommands.afterApply(showError2Command)
    }

    /**
     * The Throwable is held in the queued command until some view receives it.
     */
    override fun showError(error: Throwable) {
        val showError3Command = ShowError3Command(error)
        this.mViewCommands.beforeApply(showError3Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showError(error)
        }
        this.mViewCommands.afterApply(showError3Command)
    }

    /**
     * Both toast overloads are one-shot, so a toast fired while detached appears once on the next
     * attach and never again.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(showToastCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showToast(resId)
        }
        this.mViewCommands.afterApply(showToastCommand)
    }

    override fun showToast(msg: String) {
        val showToast1Command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(showToast1Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showToast(msg)
        }
        this.mViewCommands.afterApply(showToast1Command)
    }

    /**
     * Unlike showLoading, this variant is one-shot: it reaches the views attached now, or the
     * first one to attach, and is not replayed afterwards.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(showLoadingAnywayCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showLoadingAnyway()
        }
        this.mViewCommands.afterApply(showLoadingAnywayCommand)
    }

    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(showTitleCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showTitle(title)
        }
        this.mViewCommands.afterApply(showTitleCommand)
    }

    /**
     * The loading state can be replayed. showLoading and hideLoading both use
     * AddToEndSingleStrategy but have separate classes, so the queue holds at most one of each.
     * Calling show, then hide, then show leaves the queue as hide then show. A view that attaches
     * later therefore replays both and ends up showing the loader.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        this.mViewCommands.beforeApply(showLoadingCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).showLoading()
        }
        this.mViewCommands.afterApply(showLoadingCommand)
    }

    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        this.mViewCommands.beforeApply(hideLoadingCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).hideLoading()
        }
        this.mViewCommands.afterApply(hideLoadingCommand)
    }

    /**
     * Logging uses AddToEndSingleStrategy, so the most recent logEvent command stays queued and is
     * delivered again to each view that attaches later. The event may be null and is passed
     * through unchanged.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val logEventCommand = LogEventCommand(event)
        this.mViewCommands.beforeApply(logEventCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).logEvent(event)
        }
        this.mViewCommands.afterApply(logEventCommand)
    }

    /**
     * This overload has its own command class, so one single-argument and one two-argument log
     * command can sit in the queue at the same time.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val logEvent1Command = LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(logEvent1Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).logEvent(event, value)
        }
        this.mViewCommands.afterApply(logEvent1Command)
    }

    /**
     * One-shot: the URL opens once, on the current views or the next one to attach.
     */
    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(openUrlCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).openUrl(url)
        }
        this.mViewCommands.afterApply(openUrlCommand)
    }

    /**
     * Copying uses AddToEndSingleStrategy, so the last copy request stays queued and runs again on
     * each later attach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(copyToClipboardCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).copyToClipboard(label, copiedText)
        }
        this.mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * The three-argument form has its own class, so it does not replace a queued two-argument copy
     * command, and both are replayed in queue order.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(copyToClipboard1Command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).copyToClipboard(label, copiedText, toastMessageId)
        }
        this.mViewCommands.afterApply(copyToClipboard1Command)
    }

    /**
     * One-shot. The intents are held in the command until a view runs it.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(startActivitiesCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).startActivities(intents)
        }
        this.mViewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * A null intent is queued and forwarded as is. Whatever the screen does with it decides the
     * outcome.
     */
    override fun startActivity(intent: Intent?) {
        val startActivityCommand = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(startActivityCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        val viewIterator: Iterator<Any?> = this.mViews.iterator()
        while (viewIterator.hasNext()) {
            val view = viewIterator.next()
            (view as IDeviceLogsScreen).startActivity(intent)
        }
        this.mViewCommands.afterApply(startActivityCommand)
    }

    /**
     * Holds the list given to showLogs. Under AddToEndSingleStrategy a newer ShowLogsCommand
     * replaces this one in the queue, so a view that attaches redraws only the latest list.
     */
    inner class ShowLogsCommand(
        val logsList: List<DeviceLogEntry>
    ) : ViewCommand<IDeviceLogsScreen>("showLogs", AddToEndSingleStrategy::class.java) {
        /**
         * The library calls apply when replaying stored commands to an attaching view. It calls
         * the screen directly rather than this state object, so a replay does not queue the
         * command a second time.
         */
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showLogs(logsList)
        }
    }

    /**
     * Keeps the labels and the selected position together, so a deferred dialog opens with exactly
     * the choices it was requested with.
     */
    inner class ShowSortDialogCommand(
        val items: Array<String>,
        val currentSortPosition: Int
    ) : ViewCommand<IDeviceLogsScreen>("showSortDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showSortDialog(items, currentSortPosition)
        }
    }

    inner class CloseCommand : ViewCommand<IDeviceLogsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showError(message)
        }
    }

    /**
     * Its tag matches ShowErrorCommand's. The separate class is what tells the overloads apart in
     * the queue.
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IDeviceLogsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IDeviceLogsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IDeviceLogsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IDeviceLogsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * The tag string is only a label. Replacement under AddToEndSingleStrategy is done by command
     * class, which is why this class and HideLoadingCommand can both stay queued.
     */
    inner class ShowLoadingCommand : ViewCommand<IDeviceLogsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IDeviceLogsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.hideLoading()
        }
    }

    inner class LogEventCommand(
        val event: AnalyticsHelper.EVENT?
    ) : ViewCommand<IDeviceLogsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Stores the value next to the event so that a replay logs the same pair.
     */
    inner class LogEvent1Command(
        val event: AnalyticsHelper.EVENT?,
        val value: Int
    ) : ViewCommand<IDeviceLogsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IDeviceLogsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IDeviceLogsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId travels with the text, so a replay reproduces the same toast as the original
     * call.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IDeviceLogsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(
        val intents: Array<out Intent>
    ) : ViewCommand<IDeviceLogsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent?
    ) : ViewCommand<IDeviceLogsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDeviceLogsScreen) {
            screen.startActivity(intent)
        }
    }

}
