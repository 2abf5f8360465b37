/*
 * Sits between a presenter and its screens for the firmware components view. Every
 * IComponentsScreen call, including those inherited through IScreen, is wrapped in a command,
 * recorded in the view state's command queue, and then forwarded to each attached view. Recording
 * comes first, through mViewCommands.beforeApply, where the command's strategy decides whether the
 * command replaces, joins or bypasses the queue. Forwarding and afterApply follow only when at
 * least one view is attached. When a view attaches later, MvpViewState replays the queued commands
 * through each command's apply, so a detached screen catches up on what it missed; the tag string
 * given to each command is what same-name replacement matches on.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

/**
 * Presenters call this object instead of a real screen. mViews holds the views attached right now,
 * and mViewCommands is the queue that is kept across attach and detach.
 */
class `IComponentsScreen$$State`: MvpViewState<IComponentsScreen>(), IComponentsScreen {

    /**
     * Every forwarding method below follows these same four steps. With AddToEndSingleStrategy,
     * beforeApply removes any queued showItems command and appends this one, so after showItems(a)
     * then showItems(b) only b is replayed to a newly attached view.
     */
    override fun showItems(items: List<ComponentsWrapper>) {
        val command = ShowItemsCommand(items)
        // This must run before the empty check, because queuing is what lets a call made while no
        // view is attached still reach a view later.
        mViewCommands.beforeApply(command)
        // With no attached view, the command stays queued and afterApply is skipped. For one-shot
        // strategies this keeps the command waiting for the next view instead of discarding it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showItems(items)
        }
        // This runs the strategy's post-delivery step. OneExecutionStateStrategy removes the
        // command here so it is not replayed again; under AddToEndSingleStrategy the command stays
        // queued.
        mViewCommands.afterApply(command)
    }

    /**
     * apply is the replay entry point used when a view attaches. It calls the same screen method
     * as the live path, so the view cannot tell a replayed call from a live one.
     */
    inner class ShowItemsCommand(val items: List<ComponentsWrapper>): ViewCommand<IComponentsScreen>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showItems(items)
        }
    }

    /**
     * Only the most recent position survives in the queue. For example, notifyItemChanged(2)
     * followed by notifyItemChanged(5) replays just position 5 to a view that attaches afterwards.
     */
    override fun notifyItemChanged(position: Int) {
        val command = NotifyItemChangedCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.notifyItemChanged(position)
        }
        mViewCommands.afterApply(command)
    }

    inner class NotifyItemChangedCommand(val position: Int): ViewCommand<IComponentsScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.notifyItemChanged(position)
        }
    }

    /**
     * This is one-shot. With a view attached, the info is shown and then dropped from the queue;
     * with none attached, it waits and is delivered once to the next view.
     */
    override fun showComponentInfo(componentInfo: ComponentInfo) {
        val command = ShowComponentInfoCommand(componentInfo)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showComponentInfo(componentInfo)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowComponentInfoCommand(val componentInfo: ComponentInfo): ViewCommand<IComponentsScreen>("showComponentInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showComponentInfo(componentInfo)
        }
    }

    /**
     * Visibility and enabled state use separate tags, so each keeps its own latest value. For
     * example, setUpdateBtnVisibility(true) then setUpdateBtnEnableState(false) replays both, in
     * that order.
     */
    override fun setUpdateBtnVisibility(visible: Boolean) {
        val command = SetUpdateBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setUpdateBtnVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetUpdateBtnVisibilityCommand(val visible: Boolean): ViewCommand<IComponentsScreen>("setUpdateBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.setUpdateBtnVisibility(visible)
        }
    }

    override fun setUpdateBtnEnableState(enabled: Boolean) {
        val command = SetUpdateBtnEnableStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setUpdateBtnEnableState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetUpdateBtnEnableStateCommand(val enabled: Boolean): ViewCommand<IComponentsScreen>("setUpdateBtnEnableState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.setUpdateBtnEnableState(enabled)
        }
    }

    /**
     * showUpdateAlert and showUpdateAlertSheet are one-shot and have different tags. If both are
     * called while detached, the next view receives both, in call order.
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

    inner class ShowUpdateAlertCommand: ViewCommand<IComponentsScreen>("showUpdateAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showUpdateAlert()
        }
    }

    override fun showUpdateAlertSheet() {
        val command = ShowUpdateAlertSheetCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showUpdateAlertSheet()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowUpdateAlertSheetCommand: ViewCommand<IComponentsScreen>("showUpdateAlertSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showUpdateAlertSheet()
        }
    }

    /**
     * Each status method has its own tag, so a detached screen receives only the latest value per
     * method. For example, progress 30 followed by 70 is replayed as 70 alone.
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

    inner class UpdateStatusShowInstallingProgressCommand(val progress: Int): ViewCommand<IComponentsScreen>("updateStatusShowInstallingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.updateStatusShowInstallingProgress(progress)
        }
    }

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

    inner class UpdateStatusShowInstallingInfoCommand(val info: String): ViewCommand<IComponentsScreen>("updateStatusShowInstallingInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.updateStatusShowInstallingInfo(info)
        }
    }

    /**
     * This takes no argument, so repeated calls collapse to a single queued command, which keeps
     * its place at the end of the queue.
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

    inner class UpdateStatusShowInstallingIndeterminateProgressCommand: ViewCommand<IComponentsScreen>("updateStatusShowInstallingIndeterminateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.updateStatusShowInstallingIndeterminateProgress()
        }
    }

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

    inner class UpdateStatusShowInstallingProgressTitleCommand(val text: String): ViewCommand<IComponentsScreen>("updateStatusShowInstallingProgressTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.updateStatusShowInstallingProgressTitle(text)
        }
    }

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

    inner class UpdateStatusShowUpdateCompleteCommand: ViewCommand<IComponentsScreen>("updateStatusShowUpdateComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.updateStatusShowUpdateComplete()
        }
    }

    /**
     * Replay order follows when each tag was last called, because a replaced command is appended
     * at the end. If progress is updated after closeUpdateProgress, the progress command is
     * replayed after the close.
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

    inner class CloseUpdateProgressCommand: ViewCommand<IComponentsScreen>("closeUpdateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.closeUpdateProgress()
        }
    }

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
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. A call made
     * while detached is therefore lost, and the command is never replayed.
     */
    inner class OpenDashboardCommand: ViewCommand<IComponentsScreen>("openDashboard", SkipStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.openDashboard()
        }
    }

    /**
     * close and the methods below are inherited through IScreen. Their strategies are fixed by the
     * strategy class each command passes to ViewCommand.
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

    inner class CloseCommand: ViewCommand<IComponentsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.close()
        }
    }

    /**
     * All four showError overloads use the tag showError with OneExecutionStateStrategy. Each call
     * is delivered once, and none replaces another.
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

    inner class ShowErrorCommand(val message: String): ViewCommand<IComponentsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showError(message)
        }
    }

    /**
     * The number in ShowError1Command and the commands after it only tells the overloads apart;
     * the view always receives a call to showError.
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

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IComponentsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showError(resourceId)
        }
    }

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

    inner class ShowError2Command: ViewCommand<IComponentsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showError()
        }
    }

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

    inner class ShowError3Command(val error: Throwable): ViewCommand<IComponentsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showError(error)
        }
    }

    /**
     * Both showToast overloads are one-shot, so a toast requested while detached appears once on
     * the next attached view.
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

    inner class ShowToastCommand(val resId: Int): ViewCommand<IComponentsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showToast(resId)
        }
    }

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

    inner class ShowToast1Command(val msg: String): ViewCommand<IComponentsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * This is one-shot, unlike showLoading below, so it is not shown again when a later view
     * attaches.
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

    inner class ShowLoadingAnywayCommand: ViewCommand<IComponentsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showLoadingAnyway()
        }
    }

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

    inner class ShowTitleCommand(val title: String): ViewCommand<IComponentsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are stored under different tags, so both can sit in the queue.
     * After showLoading then hideLoading, a new view replays both in that order and ends hidden;
     * after hideLoading then showLoading, it ends showing.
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

    inner class ShowLoadingCommand: ViewCommand<IComponentsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.showLoading()
        }
    }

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

    inner class HideLoadingCommand: ViewCommand<IComponentsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.hideLoading()
        }
    }

    /**
     * logEvent uses AddToEndSingleStrategy, so the latest logEvent call stays queued and is passed
     * again to each view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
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

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<IComponentsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Both logEvent overloads share the tag logEvent, so a call to either replaces a queued call
     * of the other. For example, logEvent(e) then logEvent(e, 3) leaves only the two-argument
     * command.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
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

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<IComponentsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * openUrl, startActivities and startActivity are one-shot. A navigation requested while
     * detached runs once, when a view next attaches, and is not repeated on later attaches.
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

    inner class OpenUrlCommand(val url: String): ViewCommand<IComponentsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * The two copyToClipboard overloads share one tag under AddToEndSingleStrategy, so only the
     * newest call of either form is kept for replay.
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

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IComponentsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Because this command is not one-shot, a view that attaches later receives the copy again,
     * together with its toastMessageId.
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

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IComponentsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Array<out Intent> accepts an array of any Intent subtype. The same array is passed to the
     * view on live delivery and on replay.
     */
    override fun startActivities(intents: Array<out Intent>) {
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

    inner class StartActivitiesCommand(val intents: Array<out Intent>): ViewCommand<IComponentsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.startActivities(intents)
        }
    }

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

    inner class StartActivityCommand(val intent: Intent): ViewCommand<IComponentsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IComponentsScreen) {
            screen.startActivity(intent)
        }
    }
}
