/*
 * Stands in for the real views: each screen method builds a command holding its arguments, records
 * it in the shared mViewCommands queue, forwards the call to every attached view, and then lets
 * the command's strategy settle the queue. All methods follow the same order: build the command,
 * call beforeApply, deliver the call, call afterApply. A view that attaches later is brought up to
 * date by replaying the queued commands through their apply methods. Nearly every command is
 * one-shot, but showLoading and hideLoading use AddToEndSingleStrategy, so the latest call of each
 * stays in the queue.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel

import java.util.ArrayList

/**
 * Implements ITorrentsListScreen so presenters can call it like a view; mViews and mViewCommands
 * come from MvpViewState and are shared by every method below.
 */
class `ITorrentsListScreen$$State`: MvpViewState<ITorrentsListScreen>(), ITorrentsListScreen {

    /**
     * The command keeps the same ArrayList reference as the caller, not a copy, so changes made to
     * that list before a replay are seen by the view. A null list is forwarded unchanged.
     */
    override fun showTorrentsList(torrentModels: ArrayList<TorrentModel>?) {
        val command = ShowTorrentsListCommand(torrentModels)
        // beforeApply has to run before delivery so the command is already in the queue; under
        // OneExecutionStateStrategy it is appended to the end.
        mViewCommands.beforeApply(command)

        // If no view is attached, the call is not delivered and afterApply is skipped, so the
        // command stays queued and is applied to the next view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTorrentsList(torrentModels)
            }
            // afterApply runs once, after all attached views got the call. Under
            // OneExecutionStateStrategy it removes the command: with two attached views each gets
            // the call once, and a third view attaching later gets nothing.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the arguments needed for a replay. The name string and strategy class mark the command
     * in the queue, and apply repeats the same call on a single view.
     */
    inner class ShowTorrentsListCommand(val torrentModels: ArrayList<TorrentModel>?) :
            ViewCommand<ITorrentsListScreen>("showTorrentsList", OneExecutionStateStrategy::class.java) {
        /**
         * This runs only when queued commands are replayed to a view; the live path above calls
         * the views directly.
         */
        override fun apply(view: ITorrentsListScreen) {
            view.showTorrentsList(torrentModels)
        }

    }

    /**
     * The parameter is named state here and torrentState in the command. Both hold the same value,
     * and either may be null.
     */
    override fun showState(state: TorrentManager.TorrentState?, deviceModel: DeviceModel?) {
        val command = ShowStateCommand(state, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showState(state, deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both values are kept together, so a replay shows the same state and device pairing that was
     * sent.
     */
    inner class ShowStateCommand(val torrentState: TorrentManager.TorrentState?, val deviceModel: DeviceModel?) :
            ViewCommand<ITorrentsListScreen>("showState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showState(torrentState, deviceModel)
        }
    }

    /**
     * A call made while no view is attached waits in the queue, so the add-torrent flow still
     * starts when a view attaches, and only once.
     */
    override fun startAddTorrent(deviceModel: DeviceModel?, torrentSettings: TorrentSettings?) {
        val command = StartAddTorrentCommand(deviceModel, torrentSettings)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startAddTorrent(deviceModel, torrentSettings)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartAddTorrentCommand(val deviceModel: DeviceModel?, val torrentSettings: TorrentSettings?) :
            ViewCommand<ITorrentsListScreen>("startAddTorrent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.startAddTorrent(deviceModel, torrentSettings)
        }
    }

    /**
     * Follows the same pattern as startAddTorrent but carries only the device model.
     */
    override fun startSettings(deviceModel: DeviceModel?) {
        val command = StartSettingsCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startSettings(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartSettingsCommand(val deviceModel: DeviceModel?) :
            ViewCommand<ITorrentsListScreen>("startSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.startSettings(deviceModel)
        }
    }

    /**
     * tryToGetStoragePermission and requestReadStoragePermission are separate commands with
     * separate classes. Both are one-shot, so a permission step is not repeated when a view
     * attaches again after delivery.
     */
    override fun tryToGetStoragePermission() {
        val command = TryToGetStoragePermissionCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.tryToGetStoragePermission()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class TryToGetStoragePermissionCommand :
            ViewCommand<ITorrentsListScreen>("tryToGetStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.tryToGetStoragePermission()
        }
    }

    /**
     * A request sent while no view is attached is kept until the next attach and then dropped.
     */
    override fun requestReadStoragePermission() {
        val command = RequestReadStoragePermissionCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.requestReadStoragePermission()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class RequestReadStoragePermissionCommand :
            ViewCommand<ITorrentsListScreen>("requestReadStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.requestReadStoragePermission()
        }
    }

    /**
     * A null state is forwarded unchanged, and the view decides how to show it.
     */
    override fun showTorrentAddStatus(state: TorrentAddTask.State?) {
        val command = ShowTorrentAddStatusCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTorrentAddStatus(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowTorrentAddStatusCommand(val state: TorrentAddTask.State?) :
            ViewCommand<ITorrentsListScreen>("showTorrentAddStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showTorrentAddStatus(state)
        }
    }

    /**
     * kb is passed to the view as given; nothing here checks its range.
     */
    override fun showTorrentFileSizeAlert(kb: Int) {
        val command = ShowTorrentFileSizeAlertCommand(kb)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTorrentFileSizeAlert(kb)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowTorrentFileSizeAlertCommand(val kb: Int) :
            ViewCommand<ITorrentsListScreen>("showTorrentFileSizeAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showTorrentFileSizeAlert(kb)
        }
    }

    /**
     * close is also queued as one-shot, so a close issued while no view is attached still reaches
     * the next view to attach.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class CloseCommand : ViewCommand<ITorrentsListScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError" but each has its own command class.
     * OneExecutionStateStrategy never merges commands, so errors sent while detached are all
     * replayed, in the order they were sent.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowErrorCommand(val message: String?) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showError(message)
        }
    }

    /**
     * The resource id is passed through as given and is not resolved here.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The number in the class name only keeps it apart from ShowErrorCommand; this command carries
     * the resourceId overload's argument.
     */
    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * The no-argument overload is still queued and replayed like the others.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowError2Command :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showError()
        }
    }

    /**
     * The throwable stays referenced by the queued command until some view receives it.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowError3Command(val error: Throwable?) :
            ViewCommand<ITorrentsListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showError(error)
        }
    }

    /**
     * Both showToast overloads are one-shot: a toast is shown once per delivery and is not shown
     * again on a later attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<ITorrentsListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showToast(resId)
        }
    }

    /**
     * A null message is forwarded unchanged.
     */
    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowToast1Command(val msg: String?) :
            ViewCommand<ITorrentsListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, showLoadingAnyway is one-shot and does not replace earlier queued
     * commands.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLoadingAnywayCommand :
            ViewCommand<ITorrentsListScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * showTitle is one-shot, so a view that attaches after the title was delivered does not get it
     * from this queue.
     */
    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowTitleCommand(val title: String?) :
            ViewCommand<ITorrentsListScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showTitle(title)
        }
    }

    /**
     * This is the first method here whose command uses AddToEndSingleStrategy instead of one-shot
     * delivery.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy removes any queued command of the same class before appending, so at
     * most one ShowLoadingCommand is queued. afterApply leaves it in place, so it is replayed to
     * every view that attaches later.
     */
    inner class ShowLoadingCommand :
            ViewCommand<ITorrentsListScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.showLoading()
        }
    }

    /**
     * This follows the same build, beforeApply, deliver, afterApply order, but the command stays
     * queued after delivery.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so each keeps its own
     * latest entry. After showLoading, hideLoading, showLoading, the queue holds hideLoading and
     * then showLoading, so a view attaching later ends up showing loading.
     */
    inner class HideLoadingCommand :
            ViewCommand<ITorrentsListScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.hideLoading()
        }
    }

    /**
     * The call is delivered once. It is dropped from the queue after delivery and is not applied
     * again to views that attach later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?) :
            ViewCommand<ITorrentsListScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Both the event and the value are held in the queued command until a view receives them.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * LogEvent1Command is a separate class from LogEventCommand. Like it, a call is delivered once
     * and is not applied again to views that attach later.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int) :
            ViewCommand<ITorrentsListScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.logEvent(event, value)
        }
    }

    /**
     * A URL requested while no view is attached is opened by the next view that attaches, and then
     * dropped.
     */
    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null URL is stored and forwarded unchanged.
     */
    inner class OpenUrlCommand(val url: String?) :
            ViewCommand<ITorrentsListScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Label and text are passed through as given, including null.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A copyToClipboard call is applied once and is not reapplied to newly attached views.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?) :
            ViewCommand<ITorrentsListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId is passed to the view unresolved, together with the label and text.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Separate class from CopyToClipboardCommand. Like it, a call is applied once and is not
     * reapplied to newly attached views.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int) :
            ViewCommand<ITorrentsListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is forwarded as given, null included, and stays referenced by the command
     * until it is delivered.
     */
    override fun startActivities(intents: Array<Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>?) :
            ViewCommand<ITorrentsListScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * startActivity uses the same one-shot queueing as startActivities, with a single intent.
     */
    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartActivityCommand(val intent: Intent?) :
            ViewCommand<ITorrentsListScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITorrentsListScreen) {
            view.startActivity(intent)
        }
    }
}
