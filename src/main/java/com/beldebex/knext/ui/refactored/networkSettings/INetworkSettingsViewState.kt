/*
 * Each call made on the network settings view is recorded as a command object, so views that are
 * attached now or later receive it. Each override wraps its arguments in an inner command and
 * hands that command to the queue through beforeApply. It then forwards the call to every attached
 * view and finally calls afterApply. The command queue and the set of attached views are inherited
 * from MvpViewState, and all methods share them. The strategy class named in each command decides
 * whether the command stays queued for replay when a view attaches or is dropped after one
 * delivery.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.networkSettings.adapter.ManagerItem

/**
 * The class implements the view interface itself, so a presenter can call it like a view whether
 * or not a real view is attached.
 */
class `INetworkSettingsView$$State` : MvpViewState<INetworkSettingsView>(), INetworkSettingsView {
    /**
     * This call replaces any earlier setData command in the queue, so a view attaching later gets
     * only the latest data, manager list and flags.
     */
    override fun setData(data: NetworkModel, managers: List<ManagerItem>, isNeedShowDeleteNetwork: Boolean, isNeedShowMws: Boolean) {
        val command = SetDataCommand(data, managers, isNeedShowDeleteNetwork, isNeedShowMws)
        // This must run before the early return below, because it is the step that records the
        // command while no view is attached.
        mViewCommands.beforeApply(command)

        // With no views, the method stops here and afterApply is skipped, so the queue keeps the
        // command in whatever state beforeApply left it.
        if (mViews == null || mViews.isEmpty()) return

        // Attached views are called in turn with the same arguments. An exception from one view
        // stops the remaining views and skips afterApply.
        mViews.forEach { it.setData(data, managers, isNeedShowDeleteNetwork, isNeedShowMws) }

        // The strategy acts again after delivery. For one-shot strategies, this step removes the
        // command so it is not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot, following the method-level override in the interface, so a delivered alert
     * does not reappear on a later attach.
     */
    override fun showWrongManagerEmailAlert(msg: String?) {
        val command = ShowWrongManagerEmailAlertCommand(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showWrongManagerEmailAlert(msg) }

        mViewCommands.afterApply(command)
    }

    /**
     * Like setData, this is kept for replay. A newer call replaces the stored uid, userCid and
     * fpList, and the earlier values are discarded.
     */
    override fun showDebugData(uid: String, userCid: String, fpList: List<String>) {
        val command = ShowDebugDataCommand(uid, userCid, fpList)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showDebugData(uid, userCid, fpList) }

        mViewCommands.afterApply(command)
    }

    /**
     * Close is one-shot per its command class, so once a view has been closed, a reattaching view
     * is not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.close() }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads map to four separate command classes that all share the tag
     * "showError"; all four are one-shot.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * In this overload, the command stores only the integer resource id.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError(resourceId) }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError() }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept alive by the queued command until the command is delivered and
     * removed.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads are one-shot, so a reattaching view does not repeat a toast it has
     * already shown.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showToast(resId) }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showToast(msg) }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-shot, so it is not part of the loading state replayed on
     * attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showLoadingAnyway() }

        mViewCommands.afterApply(command)
    }

    /**
     * The title is kept for replay, and a second call replaces the first. For example,
     * showTitle("A") followed by showTitle("B") leaves only the "B" command queued.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showTitle(title) }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoading and HideLoading are separate command classes, so each keeps its own latest
     * entry, and replay follows queue order. For example, showLoading, hideLoading, showLoading
     * leaves [HideLoading, ShowLoading], so a new view ends up showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showLoading() }

        mViewCommands.afterApply(command)
    }

    /**
     * This stays queued after delivery, so a later view is told to hide loading whenever this was
     * the more recent of the pair.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideLoading() }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so an event is logged once and not again when a view attaches later.
     */
    override fun logEvent(event: AppAnalytics.EVENT?) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.logEvent(event) }

        mViewCommands.afterApply(command)
    }

    /**
     * This numeric-value overload has its own command class, with the same "logEvent" tag and
     * one-shot strategy.
     */
    override fun logEvent(event: AppAnalytics.EVENT?, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.logEvent(event, value) }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening a URL is one-shot, so once delivered it is not opened again on reattach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.openUrl(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Both clipboard overloads are one-shot and share the "copyToClipboard" tag.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.copyToClipboard(label, copiedText) }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload passes toastMessageId through to the view unchanged, alongside the label and
     * text.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores a reference to the Intent array, not a copy, so any change to the array
     * before delivery is what the view receives.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.startActivities(intents) }

        mViewCommands.afterApply(command)
    }

    /**
     * This single-intent variant is one-shot, like startActivities.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.startActivity(intent) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments. Its first constructor argument is the tag,
     * and its second is the strategy class the queue consults in beforeApply and afterApply.
     */
    inner class SetDataCommand(
            val data: NetworkModel,
            val managers: List<ManagerItem>,
            val isNeedShowDeleteNetwork: Boolean,
            val isNeedShowMws: Boolean
    ) : ViewCommand<INetworkSettingsView>("setData", AddToEndSingleStrategy::class.java) {
        /**
         * Live calls above reach views directly. apply is what the queue uses when it replays this
         * stored command to a newly attached view.
         */
        override fun apply(view: INetworkSettingsView) {
            view.setData(data, managers, isNeedShowDeleteNetwork, isNeedShowMws)
        }
    }

    /**
     * Its strategy matches the method-level override in the interface rather than the interface
     * default.
     */
    inner class ShowWrongManagerEmailAlertCommand(
            val msg: String?
    ) : ViewCommand<INetworkSettingsView>("showWrongManagerEmailAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showWrongManagerEmailAlert(msg)
        }
    }

    /**
     * fpList is held as given, so the replayed list is the same object that was passed in.
     */
    inner class ShowDebugDataCommand(
            val uid: String,
            val userCid: String,
            val fpList: List<String>
    ) : ViewCommand<INetworkSettingsView>("showDebugData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showDebugData(uid, userCid, fpList)
        }
    }

    /**
     * Commands without arguments still get a fresh instance on every call.
     */
    inner class CloseCommand : ViewCommand<INetworkSettingsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.close()
        }
    }

    /**
     * Together with ShowError1Command through ShowError3Command, this forms one class per
     * showError overload; message may be null and is passed through.
     */
    inner class ShowErrorCommand(
            val message: String?
    ) : ViewCommand<INetworkSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<INetworkSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showError(resourceId)
        }
    }

    /**
     * This no-argument overload replays with nothing stored.
     */
    inner class ShowError2Command : ViewCommand<INetworkSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showError()
        }
    }

    inner class ShowError3Command(
            val error: Throwable?
    ) : ViewCommand<INetworkSettingsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showError(error)
        }
    }

    /**
     * The two toast commands share the "showToast" tag but differ by argument type: resource id
     * versus text.
     */
    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<INetworkSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
            val msg: String?
    ) : ViewCommand<INetworkSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showToast(msg)
        }
    }

    /**
     * This is one-shot, unlike ShowLoadingCommand, which is kept for replay.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<INetworkSettingsView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The title is kept for replay, so a recreated view gets its title back.
     */
    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<INetworkSettingsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showTitle(title)
        }
    }

    /**
     * Because the single-entry strategy removes only an older ShowLoadingCommand, a queued
     * HideLoadingCommand survives.
     */
    inner class ShowLoadingCommand : ViewCommand<INetworkSettingsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.showLoading()
        }
    }

    /**
     * Likewise, a new HideLoadingCommand replaces only an older HideLoadingCommand.
     */
    inner class HideLoadingCommand : ViewCommand<INetworkSettingsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.hideLoading()
        }
    }

    /**
     * event is nullable and is forwarded as is.
     */
    inner class LogEventCommand(
            val event: AppAnalytics.EVENT?
    ) : ViewCommand<INetworkSettingsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.logEvent(event)
        }
    }

    /**
     * value travels with the event in the same command, so both are delivered together.
     */
    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT?,
            val value: Int
    ) : ViewCommand<INetworkSettingsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.logEvent(event, value)
        }
    }

    /**
     * url is non-null here, unlike the nullable message arguments elsewhere.
     */
    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<INetworkSettingsView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.openUrl(url)
        }
    }

    /**
     * label and copiedText are both non-null and are delivered together.
     */
    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<INetworkSettingsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Compared with CopyToClipboardCommand, this adds toastMessageId and uses a separate class for
     * the three-argument overload.
     */
    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<INetworkSettingsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * This holds the array itself, so the replayed call receives the same array object.
     */
    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ) : ViewCommand<INetworkSettingsView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.startActivities(intents)
        }
    }

    /**
     * This is one-shot, so a delivered activity start is not repeated when a view reattaches.
     */
    inner class StartActivityCommand(
            val intent: Intent
    ) : ViewCommand<INetworkSettingsView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: INetworkSettingsView) {
            view.startActivity(intent)
        }
    }
}
