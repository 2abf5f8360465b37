/*
 * Lets callers drive the torrent-add screen through ITorrentAddScreen and IScreen whether or not a
 * Moxy view is currently attached. Each method wraps its arguments in a ViewCommand, lets the
 * strategy record it in viewCommands, forwards the call to every attached view, and then lets the
 * strategy keep or drop it. Commands still queued are replayed by MvpViewState when a view
 * attaches. One-shot actions use OneExecutionStateStrategy, while title, loading and status-bar
 * color use AddToEndSingleStrategy so the latest value survives reattaches. Analytics events use
 * SkipStrategy and are never queued.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add

import android.content.Intent

import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies views, the attached views, and viewCommands, the shared queue, and every
 * method below reads both in the same order.
 */
class `ITorrentAddScreen$$State` : MvpViewState<ITorrentAddScreen>(), ITorrentAddScreen {

    /**
     * As an inner class, each command holds a reference to this state object as well as to its
     * arguments. The TorrentManager and DeviceModel stay reachable for as long as the command sits
     * in the queue.
     */
    inner class ShowSelectDirectoryCommand(val torrentManager: TorrentManager,
                                           val deviceModel: DeviceModel)
        : ViewCommand<ITorrentAddScreen>("showSelectDirectory", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when the queue replays this command to a view that attaches later, making the same
         * call that showSelectDirectory forwards live.
         */
        override fun apply(v: ITorrentAddScreen) {
            v.showSelectDirectory(torrentManager, deviceModel)
        }
    }

    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        val command = ShowSelectDirectoryCommand(torrentManager, deviceModel)
        // Recording comes before the view check so that a call made with no view attached is still
        // queued. Under OneExecutionStateStrategy this appends the command.
        viewCommands.beforeApply(command)

        // With no view the method stops here, and the command waits in viewCommands until a view
        // attaches and the queue replays it.
        if (hasNotView()) return

        // Each attached view receives the call, so with two views attached the directory picker
        // request goes to both.
        views.forEach { it.showSelectDirectory(torrentManager, deviceModel) }

        // Under OneExecutionStateStrategy this removes the command after delivery, so a view that
        // attaches later does not get the request a second time.
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidTorrentMessageCommand()
        : ViewCommand<ITorrentAddScreen>("showInvalidTorrentMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showInvalidTorrentMessage()
        }
    }

    /**
     * Follows the same record, check, forward and release order as showSelectDirectory. A message
     * raised with no view attached appears once on the next attach.
     */
    override fun showInvalidTorrentMessage() {
        val command = ShowInvalidTorrentMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInvalidTorrentMessage() }

        viewCommands.afterApply(command)
    }

    inner class ShowTorrentAddResultCommand(val state: TorrentAddTask.State,
                                            val deviceModel: DeviceModel)
        : ViewCommand<ITorrentAddScreen>("showTorrentAddResult", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showTorrentAddResult(state, deviceModel)
        }
    }

    /**
     * The queued command captures the TorrentAddTask.State and DeviceModel passed at call time, so
     * a replay shows that state rather than any later one.
     */
    override fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel) {
        val command = ShowTorrentAddResultCommand(state, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTorrentAddResult(state, deviceModel) }

        viewCommands.afterApply(command)
    }

    inner class ShowTorrentAddErrorCommand(val error: Throwable)
        : ViewCommand<ITorrentAddScreen>("showTorrentAddError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showTorrentAddError(error)
        }
    }

    /**
     * The parameter is named e here while the command stores it as error. The same Throwable
     * object is both queued and forwarded.
     */
    override fun showTorrentAddError(e: Throwable) {
        val command = ShowTorrentAddErrorCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTorrentAddError(e) }

        viewCommands.afterApply(command)
    }

    inner class SetDownloadFolderPathCommand(val path: String)
        : ViewCommand<ITorrentAddScreen>("setDownloadFolderPath", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.setDownloadFolderPath(path)
        }
    }

    /**
     * A path set with no view attached reaches the next view once and is then dropped from the
     * queue. A view attaching after that does not get the path back from here.
     */
    override fun setDownloadFolderPath(path: String) {
        val command = SetDownloadFolderPathCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setDownloadFolderPath(path) }

        viewCommands.afterApply(command)
    }

    inner class ShowTorrentFileSizeAlertCommand(val kb: Int)
        : ViewCommand<ITorrentAddScreen>("showTorrentFileSizeAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showTorrentFileSizeAlert(kb)
        }
    }

    /**
     * The size limit in KB is passed through unchanged.
     */
    override fun showTorrentFileSizeAlert(kb: Int) {
        // Like the other one-shot alerts, this command is removed from the queue once it has
        // reached the attached views.
        val command = ShowTorrentFileSizeAlertCommand(kb)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTorrentFileSizeAlert(kb) }

        viewCommands.afterApply(command)
    }

    inner class StartFileSelectionCommand()
        : ViewCommand<ITorrentAddScreen>("startFileSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.startFileSelection()
        }
    }

    /**
     * Queued with no view, file selection starts on the next attach and is then removed, so a
     * later reattach does not start it again.
     */
    override fun startFileSelection() {
        val command = StartFileSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startFileSelection() }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand()
        : ViewCommand<ITorrentAddScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.close()
        }
    }

    /**
     * close comes from IScreen. Because it is one-shot, a close requested while no view is
     * attached is carried out when the next view attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own command class because their argument lists
     * differ, yet all four share the tag showError.
     */
    inner class ShowErrorCommand(val message: String)
        : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the Int resourceId is queued and forwarded, and no text is looked up in this class.
     */
    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no payload, so what is shown on replay depends entirely on the view.
     */
    inner class ShowError2Command()
        : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself while queued, so its cause and stack trace stay reachable until
     * the command is applied and removed.
     */
    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * showToast has two overloads, a resource id and a String message, and the String one uses
     * ShowToast1Command.
     */
    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<ITorrentAddScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<ITorrentAddScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * The snackbar text is one-shot, so it is shown once on the next attach and not restored
     * afterwards.
     */
    inner class ShowSnackBarCommand(val msg: String)
        : ViewCommand<ITorrentAddScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy. It is removed once delivered and is
     * not restored on a later attach.
     */
    inner class ShowLoadingAnywayCommand()
        : ViewCommand<ITorrentAddScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops an earlier queued ShowTitleCommand before adding this one and
     * keeps it after delivery. A newly attached view therefore gets only the latest title.
     */
    inner class ShowTitleCommand(val title: String)
        : ViewCommand<ITorrentAddScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * Persistent like showTitle, so the latest showLoading stays queued and is replayed to each
     * view that attaches.
     */
    inner class ShowLoadingCommand()
        : ViewCommand<ITorrentAddScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Also persistent, so the latest hideLoading stays in the queue after delivery and is replayed
     * on attach.
     */
    inner class HideLoadingCommand()
        : ViewCommand<ITorrentAddScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never adds the command to the queue. An event logged while no view is attached
     * is lost rather than replayed, and one logged with views attached goes to each of them once.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT)
        : ViewCommand<ITorrentAddScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * The overload with an Int value follows the same Skip behaviour and shares the tag logEvent.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int)
        : ViewCommand<ITorrentAddScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    /**
     * A dialog requested with no view attached appears once on the next attach and is not shown
     * again on later attaches.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String)
        : ViewCommand<ITorrentAddScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    /**
     * The URL string is queued and forwarded unchanged, with no check in this class.
     */
    inner class OpenUrlCommand(val url: String)
        : ViewCommand<ITorrentAddScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * copyToClipboard has two overloads, and the one taking a toastMessageId uses
     * CopyToClipboard1Command. Both are one-shot.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<ITorrentAddScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<ITorrentAddScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the same Intent array it was given, not a copy. Changes made to that
     * array before a replay are what the view receives.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<ITorrentAddScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    /**
     * A single Intent is one-shot, so an activity requested with no view attached is started once
     * when a view attaches.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<ITorrentAddScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    /**
     * Status-bar color is kept under AddToEndSingleStrategy, so only the latest resId stays queued
     * and is reapplied to each newly attached view.
     */
    inner class SetStatusBarColorCommand(val resId: Int)
        : ViewCommand<ITorrentAddScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ITorrentAddScreen) {
            v.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }
}
