/*
 * Buffers presenter calls and forwards them to zero or more attached torrent list views. Each
 * override wraps its arguments in an inner command object, lets that command's strategy update the
 * stored queue, calls the same method on every attached view, then lets the strategy finish. When
 * no view is attached the call stops after queueing, and the stored command's apply replays it on
 * a later view. The strategy named in each command decides what survives: run-once commands leave
 * the queue after delivery, keep-latest commands stay for later views, and skipped commands are
 * never stored.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import android.content.Intent
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the screen interface itself, so a presenter can call it like a view whether or not
 * one exists; views and viewCommands come from MvpViewState.
 */
class `ITorrentsListScreen$$State` : MvpViewState<ITorrentsListScreen>(), ITorrentsListScreen {
    override fun showTorrentsList(torrentModels: ArrayList<TorrentModel>) {
        val command = ShowTorrentsListCommand(torrentModels)
        // beforeApply runs the strategy first, so the command is queued even if the early return
        // below fires; for this run-once command the strategy appends it to the queue.
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and afterApply is not reached, so the
        // first view to attach receives the list through ShowTorrentsListCommand.apply.
        if (hasNotView()) return

        // Calls the view directly rather than through command.apply; every attached view gets the
        // same list instance, not a copy.
        for (view in views) {
            view.showTorrentsList(torrentModels)
        }

        // For the run-once strategy this removes the command after delivery, so a view that
        // attaches later does not get this list again.
        viewCommands.afterApply(command)
    }

    /**
     * Same queue, forward and clear sequence as showTorrentsList; the state and device are
     * delivered once and not kept for later views.
     */
    override fun showState(torrentState: TorrentManager.TorrentState, deviceModel: DeviceModel) {
        val command = ShowStateCommand(torrentState, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showState(torrentState, deviceModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Starting the add-torrent flow is run-once: it is queued while no view is attached, delivered
     * to the next view, then removed, so a recreated view does not start it twice.
     */
    override fun startAddTorrent(deviceModel: DeviceModel, torrentSettings: TorrentSettings) {
        val command = StartAddTorrentCommand(deviceModel, torrentSettings)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startAddTorrent(deviceModel, torrentSettings)
        }

        viewCommands.afterApply(command)
    }

    override fun startSettings(deviceModel: DeviceModel) {
        val command = StartSettingsCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startSettings(deviceModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each add-status update is its own run-once command; several updates made while no view is
     * attached are all queued and replayed in call order.
     */
    override fun showTorrentAddStatus(state: TorrentAddTask.State) {
        val command = ShowTorrentAddStatusCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTorrentAddStatus(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * kb is passed through unchanged; no range check happens here, so any Int, including zero or a
     * negative value, reaches the view.
     */
    override fun showTorrentFileSizeAlert(kb: Int) {
        val command = ShowTorrentFileSizeAlertCommand(kb)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTorrentFileSizeAlert(kb)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Run-once like the other one-shot commands; if issued while no view is attached, the next
     * view to attach receives close during replay.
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
     * The four showError overloads use separate command classes but share the tag showError; since
     * their strategy is run-once, the shared tag does not make one overload replace another.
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

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the queued command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two toast overloads differ only in taking a resource id or a literal string; both are
     * run-once.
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
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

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
     * Unlike showLoading, this command is run-once and is not kept for views that attach later.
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
     * Keep-latest: a newer title replaces any queued title with the same tag, and the stored one
     * is replayed to every view that attaches afterwards.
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
     * showLoading and hideLoading carry different tags, so both can sit in the queue, and each
     * call moves its own command to the end. Example: calling showLoading then hideLoading while
     * no view is attached gives the queue [showLoading, hideLoading], so replay ends with loading
     * hidden.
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
     * Because afterApply does nothing for the keep-latest strategy, this command stays queued
     * after delivery and is replayed on each reattach.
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
     * logEvent uses the skip strategy: beforeApply stores nothing, so a call made with no view
     * attached is lost rather than logged later.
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
     * The overload with a value behaves the same way; event and value reach only the views
     * attached at call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * An info dialog requested while no view is attached is shown by the next view and then
     * forgotten, so it is not shown again after a later reattach.
     */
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
     * The URL string is forwarded as given, with no check at this layer.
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

    /**
     * The two-argument and three-argument overloads share the tag copyToClipboard but have
     * distinct command classes; both are run-once.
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

    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMessageId: Int
    ) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the intents array by reference, so entries the caller changes
     * before replay are seen by the view.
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
     * Keep-latest, so the most recent status bar colour survives in the queue and is reapplied to
     * each newly attached view.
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
     * Each inner command stores the call's arguments together with its tag and strategy class;
     * apply replays the call on one view when the queue is restored, while live calls bypass it.
     */
    inner class ShowTorrentsListCommand(val torrentModels: ArrayList<TorrentModel>) :
            ViewCommand<ITorrentsListScreen>("showTorrentsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showTorrentsList(torrentModels)
        }
    }

    inner class ShowStateCommand(val torrentState: TorrentManager.TorrentState, val deviceModel: DeviceModel) :
            ViewCommand<ITorrentsListScreen>("showState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showState(torrentState, deviceModel)
        }
    }

    inner class StartAddTorrentCommand(val deviceModel: DeviceModel, val torrentSettings: TorrentSettings) :
            ViewCommand<ITorrentsListScreen>("startAddTorrent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.startAddTorrent(deviceModel, torrentSettings)
        }
    }

    inner class StartSettingsCommand(val deviceModel: DeviceModel) :
            ViewCommand<ITorrentsListScreen>("startSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.startSettings(deviceModel)
        }
    }

    inner class ShowTorrentAddStatusCommand(val state: TorrentAddTask.State) :
            ViewCommand<ITorrentsListScreen>("showTorrentAddStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showTorrentAddStatus(state)
        }
    }

    inner class ShowTorrentFileSizeAlertCommand(val kb: Int) :
            ViewCommand<ITorrentsListScreen>("showTorrentFileSizeAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showTorrentFileSizeAlert(kb)
        }
    }

    /**
     * Commands without arguments have no constructor parameters, but each call still creates a
     * fresh instance.
     */
    inner class CloseCommand : ViewCommand<ITorrentsListScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showError(message)
        }
    }

    /**
     * The numeric suffix only separates overloads that share the tag showError; it plays no part
     * in dispatch, which the apply body fixes.
     */
    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<ITorrentsListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<ITorrentsListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
            ViewCommand<ITorrentsListScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ITorrentsListScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * AddToEndSingleStrategy here is what lets the title and loading state be replayed after the
     * view is recreated.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ITorrentsListScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ITorrentsListScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ITorrentsListScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy means the command is never held in the queue, so apply is never reached through
     * replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ITorrentsListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
            ViewCommand<ITorrentsListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
            ViewCommand<ITorrentsListScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
            ViewCommand<ITorrentsListScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<ITorrentsListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<ITorrentsListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<ITorrentsListScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
            ViewCommand<ITorrentsListScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Keep-latest strategy with its own tag, so only the newest colour request is stored.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
            ViewCommand<ITorrentsListScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITorrentsListScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
