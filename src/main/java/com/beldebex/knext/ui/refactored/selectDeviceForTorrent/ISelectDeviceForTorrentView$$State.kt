/*
 * Stands in for the screen so that calls from a presenter either reach it now or are replayed
 * later. Each override wraps its arguments in a matching inner ViewCommand and passes that command
 * to viewCommands.beforeApply. It then calls the same method on every attached view and passes the
 * command to viewCommands.afterApply. The strategy class named in each command decides what the
 * queue keeps: AddToEndSingleStrategy keeps the newest command for replay,
 * OneExecutionStateStrategy keeps it only until it has run once, and SkipStrategy keeps nothing.
 * Each command's apply repeats the call when a view attaches and the queue is replayed.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so a presenter can call this object as if it were the
 * screen whether or not a view is attached at that moment.
 */
class `ISelectDeviceForTorrentView$$State` : MvpViewState<ISelectDeviceForTorrentView>(), ISelectDeviceForTorrentView {
    /**
     * Every method below follows the same order. It queues through beforeApply first, so a call
     * made while no view is attached is not lost. It then delivers the call and only after that
     * calls afterApply.
     */
    override fun setData(data: List<SelectDeviceForTorrentItem>) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = SetDataCommand(data)

        // Under AddToEndSingleStrategy this drops the older queued setData command and appends
        // this one, so a reattached view receives only the newest list, not every list sent
        // before.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so the command stays queued and reaches the next
        // view that attaches.
        if (hasNotView()) {
            return
        }

        // Several views may be attached at once, and each receives the same list instance.
        for (view in views) {
            view.setData(data)
        }
        // For AddToEndSingleStrategy this step removes nothing, so the list stays queued and is
        // shown again if the view is recreated.
        viewCommands.afterApply(command)
    }

    /**
     * apply runs only when the queue is replayed to a newly attached view; the live path above
     * calls view.setData directly.
     */
    inner class SetDataCommand(val data: List<SelectDeviceForTorrentItem>): ViewCommand<ISelectDeviceForTorrentView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.setData(data)
        }
    }

    /**
     * close uses OneExecutionStateStrategy. If no view is attached, the command waits in the queue
     * and the first view to attach closes once. afterApply then removes it, so a later view is not
     * closed again.
     */
    override fun close() {
        val command: ViewCommand<ISelectDeviceForTorrentView> = CloseCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand: ViewCommand<ISelectDeviceForTorrentView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError", but each has its own command class
     * holding the argument it needs to repeat the call. All four run once per call.
     */
    override fun showError(message: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowErrorCommand(message)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message text queued until a view attaches and shows it.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<ISelectDeviceForTorrentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowError1Command(resourceId)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the Int overload of showError, with the same tag and strategy as the other showError
     * commands.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<ISelectDeviceForTorrentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showError(resourceId)
        }
    }

    override fun showError() {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowError2Command()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds no data. Queued entries are not merged, so two showError() calls made while detached
     * show the error twice on the next attach.
     */
    inner class ShowError2Command: ViewCommand<ISelectDeviceForTorrentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showError()
        }
    }

    override fun showError(error: Throwable) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowError3Command(error)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queue until a view attaches and consumes the command.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<ISelectDeviceForTorrentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showError(error)
        }
    }

    /**
     * Toasts, snackbars, dialogs, URLs, clipboard copies and activity starts all use
     * OneExecutionStateStrategy. A recreated view does not repeat them, but one issued while
     * detached is still delivered once on the next attach.
     */
    override fun showToast(resId: Int) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowToastCommand(resId)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<ISelectDeviceForTorrentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowToast1Command(msg)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<ISelectDeviceForTorrentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowSnackBarCommand(msg)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<ISelectDeviceForTorrentView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading and hideLoading, this uses OneExecutionStateStrategy, so it is not shown
     * again to a recreated view.
     */
    override fun showLoadingAnyway() {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowLoadingAnywayCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<ISelectDeviceForTorrentView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowTitleCommand(title)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest title stays queued, so a recreated screen gets its current title back from
     * the replay.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<ISelectDeviceForTorrentView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showTitle(title)
        }
    }

    override fun showLoading() {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowLoadingCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand: ViewCommand<ISelectDeviceForTorrentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command: ViewCommand<ISelectDeviceForTorrentView> = HideLoadingCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use separate classes and tags, so each keeps its own latest
     * queued entry. Replay runs entries in queue order. For example, showLoading then hideLoading
     * leaves [ShowLoading, HideLoading] and the view ends hidden. Calling showLoading again
     * removes the old entry and appends a new one, giving [HideLoading, ShowLoading], and the view
     * ends showing progress.
     */
    inner class HideLoadingCommand: ViewCommand<ISelectDeviceForTorrentView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.hideLoading()
        }
    }

    /**
     * SkipStrategy queues nothing, so an event logged while no view is attached is dropped, and a
     * recreated view never logs an event a second time.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = LogEventCommand(event)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<ISelectDeviceForTorrentView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = LogEvent1Command(event, value)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the extra Int for the two-argument overload; it uses the same SkipStrategy, so it is
     * never replayed either.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<ISelectDeviceForTorrentView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.logEvent(event, value)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<ISelectDeviceForTorrentView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.showInfoDialog(title, info)
        }
    }

    override fun openUrl(url: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = OpenUrlCommand(url)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<ISelectDeviceForTorrentView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.openUrl(url)
        }
    }

    /**
     * The two copyToClipboard overloads differ only by the toast resource id passed through.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = CopyToClipboardCommand(label, copiedText)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<ISelectDeviceForTorrentView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = CopyToClipboard1Command(label, copiedText, toastMessageId)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<ISelectDeviceForTorrentView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * startActivities and startActivity keep their Intent objects queued while no view is
     * attached. A navigation request made then is deferred rather than dropped, and it runs once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = StartActivitiesCommand(intents)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<ISelectDeviceForTorrentView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = StartActivityCommand(intent)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<ISelectDeviceForTorrentView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.startActivity(intent)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest colour. For example, calls with ids A then B
     * while detached leave only B to be applied to the next view.
     */
    override fun setStatusBarColor(resId: Int) {
        val command: ViewCommand<ISelectDeviceForTorrentView> = SetStatusBarColorCommand(resId)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<ISelectDeviceForTorrentView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISelectDeviceForTorrentView) {
            view.setStatusBarColor(resId)
        }
    }
}
