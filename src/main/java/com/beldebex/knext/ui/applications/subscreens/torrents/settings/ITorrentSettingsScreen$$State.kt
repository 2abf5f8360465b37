/*
 * Records each call a presenter makes on ITorrentSettingsScreen as a command object and forwards
 * it to every attached view, so calls made while no view is attached can be replayed later. Each
 * public method builds one inner command, passes it to mViewCommands.beforeApply, calls the same
 * method on each view in mViews, then calls afterApply. The inner classes hold the arguments and
 * repeat the call in apply when the queue is replayed. The strategy class given to each
 * ViewCommand decides what stays queued: OneExecutionStateStrategy commands are dropped once
 * delivered, while AddToEndSingleStrategy commands stay and replace an earlier one of the same
 * class.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * It is both the view state and the view interface, so presenters call it exactly as they would
 * call a screen; mViews and mViewCommands are inherited from MvpViewState.
 */
class `ITorrentSettingsScreen$$State`: MvpViewState<ITorrentSettingsScreen>(), ITorrentSettingsScreen {
    override fun updateUi(settings: TorrentSettings) {
        val command = UpdateUiCommand(settings)

        // beforeApply has to come before the view check: it puts the command into the queue under
        // its strategy, so even a call made with no view attached is kept for replay.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // until a view attaches and receives it; with a view attached it would have been removed
        // right after delivery.
        if (mViews == null || mViews.isEmpty())
            return

        // Every attached view gets the call directly; the queued copy only serves views that
        // attach later.
        for (view in mViews) {
            view.updateUi(settings)
        }

        // Runs once after all views were called; under OneExecutionStateStrategy this removes the
        // command, while under AddToEndSingleStrategy it stays.
        mViewCommands.afterApply(command)
    }

    override fun setActiveEnabled(enabled: Boolean) {
        // Example: setActiveEnabled(true) then setActiveEnabled(false) with no view attached
        // leaves only the second command queued, so a view attaching afterwards gets just false.
        val command = SetActiveEnabledCommand(enabled)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setActiveEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }


    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        // The command holds references to the TorrentManager and DeviceModel until it is
        // delivered, so a call made while detached keeps both objects alive in the queue.
        val command = ShowSelectDirectoryCommand(torrentManager, deviceModel)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showSelectDirectory(torrentManager , deviceModel)
        }

        mViewCommands.afterApply(command)
    }


    override fun onDataSaved() {
        // Like close below, this is an argument-free one-shot: it is delivered once to the views
        // present, or to the next view that attaches if none are.
        val command = OnDataSavedCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }


    override fun close() {
        val command = CloseCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Each showError overload gets its own command class, from ShowErrorCommand to
        // ShowError3Command, because their arguments differ, though all share the tag showError.
        val command = ShowErrorCommand(message)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(messageResource: Int) {
        val command = ShowError1Command(messageResource)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(messageResource)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(t: Throwable?) {
        // t may be null; the command stores it as given and passes the null on to view.showError.
        val command = ShowError3Command(t)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(t)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msgId: Int) {
        // ShowToastCommand and ShowToast1Command split the Int and String overloads the same way
        // the showError commands do.
        val command = ShowToastCommand(msgId)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showToast(msgId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: showLoading, hideLoading, showLoading with no view attached. The third call removes
     * the first ShowLoadingCommand and appends a new one after HideLoadingCommand, so a view
     * attaching later hides the loader and then shows it, ending visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because it is kept under AddToEndSingleStrategy, the latest logEvent command stays queued
     * and is applied again to each view that attaches later, not only to the views present now.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * toastMsgResId is stored as toastMessageId in CopyToClipboard1Command; both copy commands
     * stay queued, but each class replaces only its own earlier entry.
     */
    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMsgResId: Int
    ) {
        val command = CopyToClipboard1Command(label, copiedText, toastMsgResId)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMsgResId)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // The intents array is stored by reference, so changes made to it before delivery show up
        // when a detached call is replayed.
        val command = StartActivitiesCommand(intents)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * apply only replays the stored call; it runs when a queued command is restored to a newly
     * attached view. Under OneExecutionStateStrategy, a view that attaches after updateUi was
     * delivered receives no settings from this queue.
     */
    inner class UpdateUiCommand(val settings: TorrentSettings): ViewCommand<ITorrentSettingsScreen>("updateUi", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.updateUi(settings)
        }
    }

    /**
     * This is the only command for a method declared in this file's interface that is kept under
     * AddToEndSingleStrategy, matching the interface-wide default.
     */
    inner class SetActiveEnabledCommand(val enabled: Boolean): ViewCommand<ITorrentSettingsScreen>("setActiveEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.setActiveEnabled(enabled)
        }
    }
    inner class ShowSelectDirectoryCommand(val torrentManager: TorrentManager, val deviceModel: DeviceModel): ViewCommand<ITorrentSettingsScreen>("showSelectDirectory", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showSelectDirectory(torrentManager , deviceModel)
        }
    }
    inner class OnDataSavedCommand: ViewCommand<ITorrentSettingsScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.onDataSaved()
        }
    }
    inner class CloseCommand: ViewCommand<ITorrentSettingsScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.close()
        }
    }
    inner class ShowErrorCommand(val message: String): ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showError(message)
        }
    }
    inner class ShowError1Command(val resourceId: Int): ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showError(resourceId)
        }
    }
    inner class ShowError2Command: ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showError()
        }
    }
    /**
     * error is nullable, so a replayed showError may pass null to the view.
     */
    inner class ShowError3Command(val error: Throwable?): ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showError(error)
        }
    }
    inner class ShowToastCommand(val resId: Int): ViewCommand<ITorrentSettingsScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showToast(resId)
        }
    }
    inner class ShowToast1Command(val msg: String): ViewCommand<ITorrentSettingsScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showToast(msg)
        }
    }
    inner class ShowLoadingAnywayCommand: ViewCommand<ITorrentSettingsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showLoadingAnyway()
        }
    }
    inner class ShowTitleCommand(val title: String): ViewCommand<ITorrentSettingsScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showTitle(title)
        }
    }
    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so each replaces only its
     * own earlier entry and both can sit in the queue at once.
     */
    inner class ShowLoadingCommand: ViewCommand<ITorrentSettingsScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.showLoading()
        }
    }
    inner class HideLoadingCommand: ViewCommand<ITorrentSettingsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.hideLoading()
        }
    }
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<ITorrentSettingsScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.logEvent(event)
        }
    }
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<ITorrentSettingsScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.logEvent(event, value)
        }
    }
    inner class OpenUrlCommand(val url: String): ViewCommand<ITorrentSettingsScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.openUrl(url)
        }
    }
    /**
     * label and copiedText stay in the queue after delivery, so the same text is copied again by
     * each view that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<ITorrentSettingsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<ITorrentSettingsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<ITorrentSettingsScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.startActivities(intents)
        }
    }
    /**
     * OneExecutionStateStrategy keeps a reattached view from relaunching the same Intent; a call
     * made while detached still launches it once on the next attach.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<ITorrentSettingsScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ITorrentSettingsScreen) {
            view.startActivity(intent)
        }
    }
}
