/*
 * Sits between a presenter and the devices screen. Each screen call is wrapped in a command and
 * recorded in the shared command queue through beforeApply. The call is forwarded to every
 * attached view only when at least one view exists, and then the command is passed to afterApply.
 * Each command's strategy decides what stays queued for later replay: AddToEndSingle keeps only
 * the newest command of its kind, OneExecutionState keeps a command until it has run once, and
 * Skip never keeps one. Each command's apply method replays its stored arguments onto a view that
 * attaches later.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices

import android.content.Intent
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override follows the same steps in the same order. beforeApply must record the command
 * before the no-view return, or a call made while the screen is detached would be lost instead of
 * replayed when a view attaches.
 */
class `IFamilyProfileDevicesScreen$$State` : MvpViewState<IFamilyProfileDevicesScreen>(), IFamilyProfileDevicesScreen {
    /**
     * This uses AddToEndSingle. If three lists arrive while no view is attached, only the third
     * stays queued, and a view that attaches sees just that list.
     */
    override fun showDevices(devices: List<FamilyProfileDevicesWrapper>) {
        val command = ShowDevicesCommand(devices)
        viewCommands.beforeApply(command)
        // With no view attached the method stops here. The command stays queued and afterApply is
        // skipped, so a one-shot command is not dropped before it has run.
        if (hasNotView()) return
        // Every attached view receives the call, not just one of them.
        views.forEach { view -> view.showDevices(devices) }
        // For one-shot commands, afterApply drops the command once it has been delivered, so a
        // view that attaches later does not see it again. For Skip commands it keeps nothing.
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot. A detail request made while detached runs once when a view attaches, then
     * leaves the queue.
     */
    override fun showDeviceDetails(device: ConnectedDevice) {
        // The device is stored in the command, so a delayed replay shows the device that was
        // passed at call time.
        val command = ShowDeviceDetailsCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showDeviceDetails(device) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot and keeps the profile argument for a replay that may happen after the view
     * reattaches.
     */
    override fun chooseUnassignedDevice(familyProfile: FamilyProfile) {
        val command = ChooseUnassignedDeviceCommand(familyProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.chooseUnassignedDevice(familyProfile) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so returning to the previous screen happens once, even if the view
     * attaches several times.
     */
    override fun returnToPreviousActivity(familyProfile: FamilyProfile) {
        val command = ReturnToPreviousActivityCommand(familyProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.returnToPreviousActivity(familyProfile) }
        viewCommands.afterApply(command)
    }

    /**
     * This has no arguments and is one-shot. If called while detached, it navigates when the next
     * view attaches.
     */
    override fun showDashboard() {
        val command = ShowDashboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showDashboard() }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, like showDashboard. A view that is recreated afterwards does not reopen
     * the archive.
     */
    override fun showConnectedDevicesArchive() {
        val command = ShowConnectedDevicesArchiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showConnectedDevicesArchive() }
        viewCommands.afterApply(command)
    }

    /**
     * This is an inherited screen call and is one-shot, so a close requested while detached still
     * takes effect on attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.close() }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own numbered command class because they carry
     * different arguments. All four share the tag showError and are one-shot. Two errors queued
     * while detached are therefore both shown on attach, in call order.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * The integer is stored in the command as resourceId and passed back unchanged on replay.
     */
    override fun showError(res: Int) {
        val command = ShowError1Command(res)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError(res) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload carries no data, so its command has no fields.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError() }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held in the command until it is delivered to a view.
     */
    override fun showError(throwable: Throwable) {
        val command = ShowError3Command(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError(throwable) }
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads use separate one-shot command classes. Each queued toast appears
     * once when a view attaches.
     */
    override fun showToast(stringRes: Int) {
        val command = ShowToastCommand(stringRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showToast(stringRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The string toast is queued separately from the resource-id toast, and neither replaces the
     * other.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showToast(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot. A message sent while detached is shown once on attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-shot. It is replayed once on the next attach and is not
     * reapplied when the view is recreated after that.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    /**
     * This uses AddToEndSingle, so only the newest title is kept and every newly attached view
     * gets that title again.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command kinds, so both can be queued at once. For
     * example, show then hide while detached queues both, with hide last, and the view ends up not
     * loading. If show is called again after that, the old show is removed and the new one is
     * appended after hide, so the view ends up loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The queue position of this command, relative to ShowLoadingCommand, decides the loading
     * state a reattached view ends in.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * This uses Skip, so nothing is queued. An event sent while no view is attached is dropped,
     * and an event sent with a view attached is logged once.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.logEvent(event) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload also uses Skip and is either delivered at once with its value or lost.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot. A dialog requested while detached opens on attach and is not shown again
     * after that.
     */
    override fun showInfoDialog(title: String, text: String) {
        val command = ShowInfoDialogCommand(title, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showInfoDialog(title, text) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so the URL is opened once, on the first view that receives it.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads are both one-shot and use distinct command classes. The
     * second one adds a toast resource id.
     */
    override fun copyToClipboard(copiedItemLabel: String, copiedText: String) {
        val command = CopyToClipboardCommand(copiedItemLabel, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.copyToClipboard(copiedItemLabel, copiedText) }
        viewCommands.afterApply(command)
    }

    /**
     * The toast id is stored in the command so that replay passes the same three arguments.
     */
    override fun copyToClipboard(copiedItemLabel: String, copiedText: String, toastMessage: Int) {
        val command = CopyToClipboard1Command(copiedItemLabel, copiedText, toastMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.copyToClipboard(copiedItemLabel, copiedText, toastMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot and holds the array reference until the command is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so an activity requested while detached starts when a view attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * This uses AddToEndSingle, so the newest colour is reapplied on every attach and earlier
     * colours are discarded.
     */
    override fun setStatusBarColor(colorRes: Int) {
        val command = SetStatusBarColorCommand(colorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setStatusBarColor(colorRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command tag and the class is the strategy the queue consults.
     * AddToEndSingle here means a newer ShowDevicesCommand replaces this one.
     */
    inner class ShowDevicesCommand internal constructor(@JvmField val devices: List<FamilyProfileDevicesWrapper>): ViewCommand<IFamilyProfileDevicesScreen>(
        "showDevices",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply runs only when queued commands are replayed onto a view. The live path in
         * showDevices calls the views directly.
         */
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showDevices(devices)
        }
    }

    /**
     * With OneExecutionState, this command stays queued until it has been applied once.
     */
    inner class ShowDeviceDetailsCommand internal constructor(@JvmField val device: ConnectedDevice): ViewCommand<IFamilyProfileDevicesScreen>(
        "showDeviceDetails",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showDeviceDetails(device)
        }
    }

    /**
     * The profile is kept in a field so the replay can pass it back unchanged.
     */
    inner class ChooseUnassignedDeviceCommand internal constructor(@JvmField val familyProfile: FamilyProfile): ViewCommand<IFamilyProfileDevicesScreen>(
        "chooseUnassignedDevice",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.chooseUnassignedDevice(familyProfile)
        }
    }

    inner class ReturnToPreviousActivityCommand internal constructor(@JvmField val familyProfile: FamilyProfile): ViewCommand<IFamilyProfileDevicesScreen>(
        "returnToPreviousActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.returnToPreviousActivity(familyProfile)
        }
    }

    /**
     * This command has no data, so its constructor takes no arguments.
     */
    inner class ShowDashboardCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "showDashboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showDashboard()
        }
    }

    inner class ShowConnectedDevicesArchiveCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "showConnectedDevicesArchive",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showConnectedDevicesArchive()
        }
    }

    /**
     * The tag close is matched only by this command class.
     */
    inner class CloseCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.close()
        }
    }

    /**
     * This command shares the tag showError with the three other error commands. It stores the
     * string under the name message.
     */
    inner class ShowErrorCommand internal constructor(@JvmField val message: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command internal constructor(@JvmField val resourceId: Int): ViewCommand<IFamilyProfileDevicesScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showError(resourceId)
        }
    }

    /**
     * This command replays the showError overload that takes no arguments.
     */
    inner class ShowError2Command internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command internal constructor(@JvmField val error: Throwable): ViewCommand<IFamilyProfileDevicesScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(@JvmField val resId: Int): ViewCommand<IFamilyProfileDevicesScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(@JvmField val msg: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(@JvmField val msg: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    /**
     * This command is one-shot, while ShowLoadingCommand below uses AddToEndSingle.
     */
    inner class ShowLoadingAnywayCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * With AddToEndSingle, only one ShowTitleCommand can be waiting in the queue.
     */
    inner class ShowTitleCommand internal constructor(@JvmField val title: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * This command is queued separately from HideLoadingCommand, so the order of the two decides
     * the result of replay.
     */
    inner class ShowLoadingCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor(): ViewCommand<IFamilyProfileDevicesScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * With Skip, this command never enters the queue, so apply is not reached through replay.
     */
    inner class LogEventCommand internal constructor(@JvmField val event: AppAnalytics.EVENT): ViewCommand<IFamilyProfileDevicesScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * This command also uses Skip and carries both the event and its integer value.
     */
    inner class LogEvent1Command internal constructor(@JvmField val event: AppAnalytics.EVENT, @JvmField val value: Int): ViewCommand<IFamilyProfileDevicesScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.logEvent(event, value)
        }
    }

    /**
     * The dialog text is stored under the name info and passed back as the second argument.
     */
    inner class ShowInfoDialogCommand internal constructor(@JvmField val title: String, @JvmField val info: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand internal constructor(@JvmField val url: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * label and copiedText are replayed in the same order they were given.
     */
    inner class CopyToClipboardCommand internal constructor(@JvmField val label: String, @JvmField val copiedText: String): ViewCommand<IFamilyProfileDevicesScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This command carries the extra toast resource id for the three-argument overload.
     */
    inner class CopyToClipboard1Command internal constructor(@JvmField val label: String, @JvmField val copiedText: String, @JvmField val toastMessageId: Int): ViewCommand<IFamilyProfileDevicesScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is passed to the view as it is held.
     */
    inner class StartActivitiesCommand internal constructor(@JvmField val intents: Array<Intent>): ViewCommand<IFamilyProfileDevicesScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(@JvmField val intent: Intent): ViewCommand<IFamilyProfileDevicesScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * With AddToEndSingle, this command is kept after delivery, so the colour is restored for each
     * newly attached view.
     */
    inner class SetStatusBarColorCommand internal constructor(@JvmField val resId: Int): ViewCommand<IFamilyProfileDevicesScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored colour resource id onto the view.
         */
        override fun apply(mvpView: IFamilyProfileDevicesScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
