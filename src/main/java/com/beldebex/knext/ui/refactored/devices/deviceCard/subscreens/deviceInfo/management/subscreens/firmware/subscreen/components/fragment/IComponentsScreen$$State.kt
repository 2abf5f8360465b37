/*
 * Turns every call a presenter makes on the firmware components screen into a command object, then
 * either runs it on the attached views or keeps it to replay when a view attaches again. Each
 * override follows the same steps. It builds a command holding its arguments and lets the
 * command's strategy update the stored queue through beforeApply. If no view is attached it stops
 * there; otherwise it calls the same method on every attached view and lets the strategy finish
 * through afterApply. The inner command classes only carry arguments, and their apply methods
 * repeat the call on a view during replay.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import android.content.Intent
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Presenters talk to this object as if it were the view, so it implements the whole screen
 * interface, including the members inherited from IScreen. views holds the currently attached
 * views and viewCommands holds the stored queue; both come from MvpViewState and are shared by
 * every method here.
 */
class `IComponentsScreen$$State` : MvpViewState<IComponentsScreen>(), IComponentsScreen {
    override fun showItems(items: List<ComponentsWrapper>) {
        val cmd = ShowItemsCommand(items)
        // beforeApply runs before the view check, so the command reaches the queue even with no
        // view attached. Under AddToEndSingleStrategy an earlier command of the same class is
        // dropped and this one is appended. Calling showItems with list A and then list B while
        // detached leaves only B to replay.
        viewCommands.beforeApply(cmd)

        // With no attached view the call ends here. Whatever the strategy stored in beforeApply is
        // applied when a view attaches, and anything it did not store is lost.
        if (hasNotView()) {
            return
        }

        // Live delivery calls the view method directly with the same list reference. The command
        // object is only used later, during replay.
        views.forEach { it.showItems(items) }

        // afterApply lets the strategy clean up after delivery. The add-to-end strategy removes
        // nothing here, so this list is replayed again on every later attach.
        viewCommands.afterApply(cmd)
    }

    override fun notifyItemChanged(position: Int) {
        // NotifyItemChangedCommand uses the add-to-end strategy, so calls for different positions
        // replace one another. notifyItemChanged(2) followed by notifyItemChanged(5) while
        // detached leaves only position 5 to replay.
        val cmd = NotifyItemChangedCommand(position)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.notifyItemChanged(position) }

        viewCommands.afterApply(cmd)
    }

    override fun showComponentInfo(componentInfo: ComponentInfo) {
        // OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply
        // once a view has run it. The info is therefore shown once, either now or on the next
        // attach, and not again on later attaches.
        val cmd = ShowComponentInfoCommand(componentInfo)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showComponentInfo(componentInfo) }

        viewCommands.afterApply(cmd)
    }

    override fun setUpdateBtnVisibility(visible: Boolean) {
        // Visibility and enable state use separate command classes. Each keeps its own latest
        // value in the queue, so setUpdateBtnVisibility(true) does not replace an earlier
        // setUpdateBtnEnableState(false).
        val cmd = SetUpdateBtnVisibilityCommand(visible)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setUpdateBtnVisibility(visible) }

        viewCommands.afterApply(cmd)
    }

    override fun setUpdateBtnEnableState(enabled: Boolean) {
        val cmd = SetUpdateBtnEnableStateCommand(enabled)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setUpdateBtnEnableState(enabled) }

        viewCommands.afterApply(cmd)
    }

    override fun showUpdateAlert() {
        // One-shot commands are not deduplicated. Two calls while detached queue two
        // ShowUpdateAlertCommand objects, and both run, in order, on the next attach.
        val cmd = ShowUpdateAlertCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showUpdateAlert() }

        viewCommands.afterApply(cmd)
    }

    override fun showUpdateAlertSheet() {
        val cmd = ShowUpdateAlertSheetCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showUpdateAlertSheet() }

        viewCommands.afterApply(cmd)
    }

    override fun updateStatusShowInstallingProgress(progress: Int) {
        // Progress values replace each other while detached: 30 and then 80 leaves only 80 to
        // replay. The info, title and indeterminate calls have their own command classes, so each
        // keeps its latest value next to this one.
        val cmd = UpdateStatusShowInstallingProgressCommand(progress)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateStatusShowInstallingProgress(progress) }

        viewCommands.afterApply(cmd)
    }

    override fun updateStatusShowInstallingInfo(info: String) {
        val cmd = UpdateStatusShowInstallingInfoCommand(info)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateStatusShowInstallingInfo(info) }

        viewCommands.afterApply(cmd)
    }

    override fun updateStatusShowInstallingIndeterminateProgress() {
        // This command has no arguments, yet it stays queued after delivery like the other status
        // commands. Re-attached views therefore get the indeterminate state back.
        val cmd = UpdateStatusShowInstallingIndeterminateProgressCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateStatusShowInstallingIndeterminateProgress() }

        viewCommands.afterApply(cmd)
    }

    override fun updateStatusShowInstallingProgressTitle(text: String) {
        val cmd = UpdateStatusShowInstallingProgressTitleCommand(text)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateStatusShowInstallingProgressTitle(text) }

        viewCommands.afterApply(cmd)
    }

    override fun updateStatusShowUpdateComplete() {
        // Unlike the alerts, this completion state stays queued after delivery, so every later
        // attach shows the finished update again.
        val cmd = UpdateStatusShowUpdateCompleteCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateStatusShowUpdateComplete() }

        viewCommands.afterApply(cmd)
    }

    override fun closeUpdateProgress() {
        // Replacement moves a command to the end of the queue. After progress(50),
        // closeUpdateProgress() and progress(60), the queue holds the close command followed by
        // progress 60, and replay runs them in that order.
        val cmd = CloseUpdateProgressCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeUpdateProgress() }

        viewCommands.afterApply(cmd)
    }

    override fun openDashboard() {
        // SkipStrategy stores nothing. If no view is attached, the navigation is dropped instead
        // of being performed on the next attach.
        val cmd = OpenDashboardCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openDashboard() }

        viewCommands.afterApply(cmd)
    }

    override fun showExitSaveAlert() {
        // A prompt requested while detached waits in the queue and is shown once when a view
        // attaches, then removed.
        val cmd = ShowExitSaveAlertCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showExitSaveAlert() }

        viewCommands.afterApply(cmd)
    }

    override fun close() {
        // The one-shot strategy means a close requested while detached still reaches the next
        // attached view, exactly once.
        val cmd = CloseCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(cmd)
    }

    override fun showError(resourceId: Int) {
        // All four showError overloads use the tag showError. Under the one-shot strategy the
        // shared tag causes no replacement, so each call is queued and shown separately.
        val cmd = ShowError1Command(resourceId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(cmd)
    }

    override fun showError() {
        val cmd = ShowError2Command()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError() }

        viewCommands.afterApply(cmd)
    }

    override fun showError(error: Throwable) {
        // The Throwable is held in the command until a view runs it, so a pending error keeps that
        // object in memory while no view is attached.
        val cmd = ShowError3Command(error)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(error) }

        viewCommands.afterApply(cmd)
    }

    override fun showToast(resId: Int) {
        // Toasts and snackbars are one-shot. A message raised while detached appears once on
        // attach and is never repeated on later attaches.
        val cmd = ShowToastCommand(resId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(cmd)
    }

    override fun showToast(msg: String) {
        val cmd = ShowToast1Command(msg)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(cmd)
    }

    override fun showSnackBar(msg: String) {
        val cmd = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(cmd)
    }

    override fun showLoadingAnyway() {
        // showLoadingAnyway is one-shot, while showLoading and hideLoading below use the
        // add-to-end strategy.
        val cmd = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(cmd)
    }

    override fun showTitle(title: String) {
        // Only the latest title is kept, and it is reapplied to every newly attached view.
        val cmd = ShowTitleCommand(title)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(cmd)
    }

    override fun showLoading() {
        val cmd = ShowLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading() }

        viewCommands.afterApply(cmd)
    }

    override fun hideLoading() {
        // showLoading and hideLoading are different command classes, so both can sit in the queue
        // at once. Replay runs them in queue order, and the later of the two decides the result.
        // After showLoading, then hideLoading, then showLoading, the queue holds hideLoading
        // followed by showLoading.
        val cmd = HideLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(cmd)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        // Events logged while no view is attached are discarded, because SkipStrategy never puts
        // them in the queue.
        val cmd = LogEventCommand(event)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(cmd)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val cmd = LogEvent1Command(event, value)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(cmd)
    }

    override fun showInfoDialog(title: String, info: String) {
        // Title and info are stored together in one command, so a pending dialog is replayed with
        // the exact pair given here.
        val cmd = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(cmd)
    }

    override fun openUrl(url: String) {
        val cmd = OpenUrlCommand(url)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(cmd)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        // The two copyToClipboard overloads share a tag but use different classes. Under the
        // one-shot strategy, calls to either are queued separately.
        val cmd = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(cmd)
    }

    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMessageId: Int
    ) {
        val cmd = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(cmd)
    }

    override fun startActivities(intents: Array<Intent>) {
        // The intents array is stored by reference. If the caller changes it before a detached
        // command is replayed, the view receives the changed contents.
        val cmd = StartActivitiesCommand(intents)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(cmd)
    }

    override fun startActivity(intent: Intent) {
        val cmd = StartActivityCommand(intent)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(cmd)
    }

    override fun setStatusBarColor(resId: Int) {
        // The latest colour resource stays queued and is reapplied on every attach.
        val cmd = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(cmd)
    }

    /**
     * Each command stores what its view call needs as fields and passes a tag and a strategy class
     * to ViewCommand. During replay, apply repeats the original call on one view using only those
     * fields.
     */
    inner class ShowItemsCommand(
        val items: List<ComponentsWrapper>
    ) : ViewCommand<IComponentsScreen>(
        "showItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showItems(items)
        }
    }

    /**
     * Only the last position survives replacement, so earlier item refreshes are not replayed.
     */
    inner class NotifyItemChangedCommand(
        val position: Int
    ) : ViewCommand<IComponentsScreen>(
        "notifyItemChanged",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.notifyItemChanged(position)
        }
    }

    /**
     * The component info is held until one view runs it, then the queue drops it.
     */
    inner class ShowComponentInfoCommand(
        val componentInfo: ComponentInfo
    ) : ViewCommand<IComponentsScreen>(
        "showComponentInfo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showComponentInfo(componentInfo)
        }
    }

    inner class SetUpdateBtnVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<IComponentsScreen>(
        "setUpdateBtnVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.setUpdateBtnVisibility(visible)
        }
    }

    inner class SetUpdateBtnEnableStateCommand(
        val enabled: Boolean
    ) : ViewCommand<IComponentsScreen>(
        "setUpdateBtnEnableState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.setUpdateBtnEnableState(enabled)
        }
    }

    inner class ShowUpdateAlertCommand : ViewCommand<IComponentsScreen>(
        "showUpdateAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showUpdateAlert()
        }
    }

    inner class ShowUpdateAlertSheetCommand : ViewCommand<IComponentsScreen>(
        "showUpdateAlertSheet",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showUpdateAlertSheet()
        }
    }

    /**
     * The progress Int is passed through unchanged; no range is enforced here.
     */
    inner class UpdateStatusShowInstallingProgressCommand(
        val progress: Int
    ) : ViewCommand<IComponentsScreen>(
        "updateStatusShowInstallingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.updateStatusShowInstallingProgress(progress)
        }
    }

    inner class UpdateStatusShowInstallingInfoCommand(
        val info: String
    ) : ViewCommand<IComponentsScreen>(
        "updateStatusShowInstallingInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.updateStatusShowInstallingInfo(info)
        }
    }

    inner class UpdateStatusShowInstallingIndeterminateProgressCommand : ViewCommand<IComponentsScreen>(
        "updateStatusShowInstallingIndeterminateProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.updateStatusShowInstallingIndeterminateProgress()
        }
    }

    inner class UpdateStatusShowInstallingProgressTitleCommand(
        val text: String
    ) : ViewCommand<IComponentsScreen>(
        "updateStatusShowInstallingProgressTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.updateStatusShowInstallingProgressTitle(text)
        }
    }

    inner class UpdateStatusShowUpdateCompleteCommand : ViewCommand<IComponentsScreen>(
        "updateStatusShowUpdateComplete",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.updateStatusShowUpdateComplete()
        }
    }

    inner class CloseUpdateProgressCommand : ViewCommand<IComponentsScreen>(
        "closeUpdateProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.closeUpdateProgress()
        }
    }

    /**
     * With SkipStrategy this object is created only to pass through beforeApply and afterApply. It
     * is never stored, so its apply runs only if the queue replays it, which this strategy
     * prevents.
     */
    inner class OpenDashboardCommand : ViewCommand<IComponentsScreen>(
        "openDashboard",
        SkipStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.openDashboard()
        }
    }

    inner class ShowExitSaveAlertCommand : ViewCommand<IComponentsScreen>(
        "showExitSaveAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showExitSaveAlert()
        }
    }

    inner class CloseCommand : ViewCommand<IComponentsScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.close()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IComponentsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showError(message)
        }
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IComponentsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showError(resourceId)
        }
    }

    /**
     * This command has no fields because its overload takes no arguments. The numbers in the class
     * names only tell apart the four showError overloads, which cannot share one class name.
     */
    inner class ShowError2Command : ViewCommand<IComponentsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IComponentsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IComponentsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IComponentsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<IComponentsScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IComponentsScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IComponentsScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IComponentsScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IComponentsScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.hideLoading()
        }
    }

    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<IComponentsScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * The event and the value travel together. Like LogEventCommand, it is skipped rather than
     * stored when no view is attached.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IComponentsScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<IComponentsScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IComponentsScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IComponentsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IComponentsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The array passed in is replayed as it stands.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<IComponentsScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IComponentsScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.startActivity(intent)
        }
    }

    /**
     * Colour changes replace each other, so only the newest resource id is replayed.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<IComponentsScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: IComponentsScreen) {
            viewState.setStatusBarColor(resId)
        }
    }
}
