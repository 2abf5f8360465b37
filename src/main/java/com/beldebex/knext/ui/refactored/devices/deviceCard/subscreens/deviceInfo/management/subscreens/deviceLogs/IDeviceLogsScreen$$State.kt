/*
 * Sits between a presenter and its IDeviceLogsScreen views. Each screen method wraps its call in a
 * command, hands the command to Moxy's queue, forwards the call to every attached view, and then
 * lets the queue release it. The strategy named in each command decides what a later-attached view
 * receives: AddToEndSingleStrategy keeps only the newest command of that class for replay,
 * OneExecutionStateStrategy holds a command until it has run once, and SkipStrategy keeps nothing.
 * Every method follows the same order of beforeApply, view loop and afterApply, so the queue sees
 * each command before any view does.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter calls only this object, and views attach and detach through MvpViewState. A call
 * made while the screen is being recreated is therefore not lost; it waits in viewCommands for as
 * long as its strategy allows.
 */
class `IDeviceLogsScreen$$State` : MvpViewState<IDeviceLogsScreen>(), IDeviceLogsScreen {

    /**
     * ShowLogsCommand uses AddToEndSingleStrategy, so only the latest list is kept. A view
     * attached after rotation gets the current logs once, not every earlier list.
     */
    override fun showLogs(list: List<DeviceLogsItems>) {
        val command = ShowLogsCommand(list)
        // beforeApply runs first so the strategy can record the command even when no view is
        // attached right now.
        viewCommands.beforeApply(command)

        // With no view, the method returns before afterApply, so the stored command is not
        // released. It stays queued and runs when a view attaches.
        if (hasNotView()) return

        // Every attached view gets the same call, in the order MvpViewState holds them.
        for (view in views) {
            view.showLogs(list)
        }

        // afterApply lets the strategy drop what should not be replayed. Under
        // AddToEndSingleStrategy the command stays; under OneExecutionStateStrategy it is removed
        // here.
        viewCommands.afterApply(command)
    }

    /**
     * Only the last position survives for replay. If this is called with 2 and then with 5 while
     * detached, the queue holds just 5, because the newer NotifyItemChangedCommand replaces the
     * older command of the same class.
     */
    override fun notifyItemChanged(position: Int) {
        val command = NotifyItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyItemChanged(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if sent while detached, the dialog appears once on the next attach and is not
     * shown again after that.
     */
    override fun showSortDialog(items: Array<String>, currentSortPosition: Int) {
        val command = ShowSortDialogCommand(items, currentSortPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSortDialog(items, currentSortPosition)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A pending confirmation is shown at most once, even if the view is recreated afterwards.
     */
    override fun showClearLogsConfirmAlert() {
        val command = ShowClearLogsConfirmAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showClearLogsConfirmAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so each keeps its own
     * latest entry, and their order in the queue decides the replayed state. For show, hide, show,
     * the queue ends as hide then show, so a reattached view ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is not replayed once it has
     * reached a view.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call moves HideLoadingCommand to the end of the queue, behind any stored
     * ShowLoadingCommand, so on replay the loader ends hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showError overload has its own command class to carry its own arguments. All of them
     * are one-shot.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is held, not resolved, until a view applies it.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError2Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError3Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the command until a view receives it, so an error raised while
     * detached is shown on the next attach.
     */
    override fun showError(error: Throwable) {
        val command = ShowError4Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot, so recreating the screen does not repeat a toast that was already
     * shown.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast2Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The snackbar is shown once, on the current view or else on the next one to attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If sent while no view is attached, close runs on the next attach and then leaves the queue,
     * so a later view is not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads need separate command classes because they carry different
     * arguments.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The URL opens once, either now or on the next attach, and is never reopened by replay.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard2Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Activities queued while detached are started once the next view attaches.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * LogEventCommand uses SkipStrategy, so an event logged while no view is attached is dropped,
     * not queued, and nothing is replayed later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same rule as the single-argument logEvent: only views attached at the moment of the call
     * record the event.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent2Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title is kept for replay, so a recreated view shows the last title sent.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The last color sent is restored on every reattach until a newer one replaces it.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner class captures one call's arguments so the queue can replay it later; apply
     * repeats that call on the given view. The first constructor argument is the screen method's
     * name, used as the command's tag.
     */
    inner class ShowLogsCommand(val list: List<DeviceLogsItems>) : ViewCommand<IDeviceLogsScreen>("showLogs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showLogs(list)
        }
    }

    /**
     * The position is stored as given. Replay does not check it against the list the view holds at
     * that moment.
     */
    inner class NotifyItemChangedCommand(val position: Int) : ViewCommand<IDeviceLogsScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.notifyItemChanged(position)
        }
    }

    /**
     * The items array and selected index are passed to the view unchanged.
     */
    inner class ShowSortDialogCommand(val items: Array<String>, val currentSortPosition: Int) : ViewCommand<IDeviceLogsScreen>("showSortDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showSortDialog(items, currentSortPosition)
        }
    }

    inner class ShowClearLogsConfirmAlertCommand() : ViewCommand<IDeviceLogsScreen>("showClearLogsConfirmAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showClearLogsConfirmAlert()
        }
    }

    /**
     * Stored until a newer ShowLoadingCommand takes its place.
     */
    inner class ShowLoadingCommand() : ViewCommand<IDeviceLogsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Removed from the queue after its first run.
     */
    inner class ShowLoadingAnywayCommand() : ViewCommand<IDeviceLogsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class HideLoadingCommand() : ViewCommand<IDeviceLogsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * The overloads share the tag "showError"; the numbered class names keep their commands apart.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Carries a resource id instead of text.
     */
    inner class ShowError2Command(val resourceId: Int) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError3Command() : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showError()
        }
    }

    /**
     * Keeps the Throwable alive until a view consumes the command.
     */
    inner class ShowError4Command(val error: Throwable) : ViewCommand<IDeviceLogsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showError(error)
        }
    }

    /**
     * Both toast commands share the tag "showToast" and differ only in the type of their argument.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IDeviceLogsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast2Command(val msg: String) : ViewCommand<IDeviceLogsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IDeviceLogsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    /**
     * A command with no arguments; its class alone decides what apply calls.
     */
    inner class CloseCommand() : ViewCommand<IDeviceLogsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.close()
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDeviceLogsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IDeviceLogsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * Adds a toast message id to what CopyToClipboardCommand carries.
     */
    inner class CopyToClipboard2Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDeviceLogsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDeviceLogsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    /**
     * The array is handed to the view as-is when applied.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IDeviceLogsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IDeviceLogsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * Tag only; under SkipStrategy this command is never stored, so apply runs only from the live
     * loop above.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IDeviceLogsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Like LogEventCommand, it is never replayed.
     */
    inner class LogEvent2Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IDeviceLogsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.logEvent(event, value)
        }
    }

    /**
     * Stays in the queue, replaced only by a later ShowTitleCommand.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IDeviceLogsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * resId stays queued until a newer SetStatusBarColorCommand replaces it, so every reattached
     * view gets the latest color.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IDeviceLogsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDeviceLogsScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
