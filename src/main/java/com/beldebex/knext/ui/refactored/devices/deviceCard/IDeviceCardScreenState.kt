/*
 * Implements IDeviceCardScreen as a Moxy view state, so a presenter can call it whether or not a
 * real screen is attached. Each method wraps its arguments in a ViewCommand and lets the
 * viewCommands queue file it by strategy. It then forwards the call to every attached view and
 * lets the strategy finish. The inner command classes hold one call's arguments, a tag and a
 * strategy class, and their apply repeats that call on a view that attaches later. The overrides
 * from close onward serve the members inherited through IScreen, using the same pattern. The queue
 * is the only state shared across calls, and its contents decide what a recreated view sees.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import android.content.Intent
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.InterfaceRxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies the views set, hasNotView and the viewCommands queue. The backquoted name
 * lets the $$ characters appear in a Kotlin identifier.
 */
class `IDeviceCardScreen$$State`: MvpViewState<IDeviceCardScreen>(), IDeviceCardScreen
{
    // Every override follows the same four steps; take showInfo with one view attached. A
    // ShowInfoCommand is built, and beforeApply drops any earlier queued command of that kind and
    // appends this one. The call then reaches the view directly, and afterApply leaves the command
    // queued under AddToEndSingle. With no view attached, the command simply stays queued and is
    // replayed when a view attaches.
    override fun showInfo(deviceInfo: IDeviceHeaderInfo) {
        val command = ShowInfoCommand(deviceInfo)
        // beforeApply must run before the attach check; otherwise calls made while the screen is
        // away would never be queued and a returning view would miss them.
        viewCommands.beforeApply(command)
        // The early return skips both the direct call and afterApply. A OneExecution command is
        // removed only by afterApply, so with no view it waits in the queue until a view attaches
        // and runs it.
        if(hasNotView()) return

        // views can hold more than one attached view, and each receives the same call with the
        // same argument references.
        views.forEach {
            it.showInfo(deviceInfo)
        }
        // afterApply lets the strategy react once the views have run the call: an AddToEndSingle
        // command stays queued, while a OneExecution command is removed here.
        viewCommands.afterApply(command)
    }

    override fun showDevice(device: DeviceModel) {
        val command = ShowDeviceCommand(device)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showDevice(device)
        }
        viewCommands.afterApply(command)
    }

    // OneExecutionStateStrategy does not collapse duplicates. A reboot alert requested twice with
    // no view attached is queued twice and shown twice on the next attach.
    override fun showRebootAlert() {
        val command = ShowRebootAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showRebootAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun startDevicesList() {
        val command = StartDevicesListCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startDevicesList()
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteAlert() {
        val command = ShowDeleteAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showDeleteAlert()
        }
        viewCommands.afterApply(command)
    }

    // Both flags travel in one command, so replay always restores the last pair passed. For
    // example, calls with (true, false) then (false, false) leave only the second queued, and a
    // new view sees the device as offline.
    override fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean) {
        val command = DeviceOnlineStatusChangeCommand(isOnline, isMainDevice)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.deviceOnlineStatusChange(isOnline, isMainDevice)
        }
        viewCommands.afterApply(command)
    }

    // The DeviceModel reference is kept in the queued command until some view runs it, so a
    // detached screen still starts the firmware activity with the model it was given.
    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        val command = StartFirmwareActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startFirmwareActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showPeerMismatchAlert(deviceModel: DeviceModel) {
        val command = ShowPeerMismatchAlertCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showPeerMismatchAlert(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showWrongLoginPassword(deviceModel: DeviceModel) {
        val command = ShowWrongLoginPasswordCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showWrongLoginPassword(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    // Only the resource id is stored, so the message text is resolved by the view that finally
    // runs the command.
    override fun showEmptyAdminPasswordDialog(msgResId: Int) {
        val command = ShowEmptyAdminPasswordDialogCommand(msgResId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showEmptyAdminPasswordDialog(msgResId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSetPasswordDialog() {
        val command = ShowSetPasswordDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showSetPasswordDialog()
        }
        viewCommands.afterApply(command)
    }

    // The queued command holds this list reference and replays it as is. Any change made to that
    // list after this call also changes what a later-attached view is shown.
    override fun setSystemStatsData(systemInfoData: List<DataServiceManager.InfoForChart>,
                                    intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData) {
        val command = SetSystemStatsDataCommand(systemInfoData, intervalOfCpuMemLoadingData)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.setSystemStatsData(systemInfoData, intervalOfCpuMemLoadingData)

        }
        viewCommands.afterApply(command)
    }

    // isNeedVisualUpdate is stored with the data, so a view attaching later replays the last call
    // with the flag it was sent with.
    override fun setTrafficStatsData(trafficDeviceData: List<InterfaceRxTxData>,
                                     intervalOfTrafficUsageData: StatisticManager.Companion.Period,
                                     isNeedVisualUpdate: Boolean) {
        val command = SetTrafficStatsDataCommand(trafficDeviceData, intervalOfTrafficUsageData,
                isNeedVisualUpdate)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.setTrafficStatsData(trafficDeviceData, intervalOfTrafficUsageData,
                    isNeedVisualUpdate)

        }
        viewCommands.afterApply(command)
    }

    // SkipStrategy keeps nothing in the queue: with a view attached the popup opens at once, and
    // without one the request is lost and never replayed.
    override fun showChangeNamePopup(currentName: String) {
        val command = ShowChangeNamePopupCommand(currentName)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showChangeNamePopup(currentName)
        }
        viewCommands.afterApply(command)
    }

    // Only the latest rx/tx pair is kept, so frequent speed updates do not grow the queue. A
    // reattaching view gets the last values passed, however old they are by then.
    override fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long) {
        val command = ShowCurrentConnectionSpeedInfoCommand(rx, tx)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showCurrentConnectionSpeedInfo(rx, tx)

        }
        viewCommands.afterApply(command)
    }

    override fun showMenuView() {
        val command = ShowMenuViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showMenuView()
        }
        viewCommands.afterApply(command)
    }

    override fun startInternetActivity(deviceModel: DeviceModel) {
        val command = StartInternetActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startInternetActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun startMyNetworkActivity(deviceModel: DeviceModel) {
        val command = StartMyNetworkActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startMyNetworkActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun startNetworkRulesActivity(deviceModel: DeviceModel) {
        val command = StartNetworkRulesActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startNetworkRulesActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    // Both arguments are held together until the activity is started, so a delayed launch uses the
    // pair from the same call.
    override fun startManagementActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        val command = StartManagementActivityCommand(deviceModel, deviceInfoForShown)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startManagementActivity(deviceModel, deviceInfoForShown)
        }
        viewCommands.afterApply(command)
    }

    // All five flags are sent as one command. To change one section, a caller must pass the
    // current values of the other four, since replay restores only the last full set.
    override fun setVisibility(internet: Boolean, isInternetAdditionalMode: Boolean,
                               myNetwork: Boolean, netRules: Boolean, management: Boolean) {
        val command = SetVisibilityCommand(internet, isInternetAdditionalMode,
                myNetwork, netRules, management)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.setVisibility(internet, isInternetAdditionalMode, myNetwork, netRules, management)

        }
        viewCommands.afterApply(command)
    }

    override fun showUpdateAlert() {
        val command = ShowUpdateAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showUpdateAlert()
        }
        viewCommands.afterApply(command)
    }

    // This and closeOldVersionAlert are separate OneExecution commands. If both are queued while
    // detached, they replay in call order: progress then close leaves no alert on the new view.
    override fun showOldVersionAlertUpdateProgress() {
        val command = ShowOldVersionAlertUpdateProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showOldVersionAlertUpdateProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun closeOldVersionAlert() {
        val command = CloseOldVersionAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.closeOldVersionAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun startCmdActivity(deviceModel: String) {
        val command = StartCmdActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startCmdActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun startDesignItemsActivity() {
        val command = StartDesignItemsActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startDesignItemsActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun setKeenDnsVisibility(isVisible: Boolean) {
        val command = SetKeenDnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.setKeenDnsVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    // Each hide command keeps its position in the queue relative to the data commands until called
    // again, and replay runs the queue in that order.
    override fun hideTrafficStats() {
        val command = HideTrafficStatsCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.hideTrafficStats()
        }
        viewCommands.afterApply(command)
    }

    override fun hideFailSafe() {
        val command = HideFailSafeCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.hideFailSafe()
        }
        viewCommands.afterApply(command)
    }

    override fun hideTrafficStatsLoader() {
        val command = HideTrafficStatsLoaderCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.hideTrafficStatsLoader()
        }
        viewCommands.afterApply(command)
    }

    override fun hideSystemStatsLoader() {
        val command = HideSystemStatsLoaderCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.hideSystemStatsLoader()
        }
        viewCommands.afterApply(command)
    }

    override fun openNetworks() {
        val command = OpenNetworksCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.openNetworks()
        }
        viewCommands.afterApply(command)
    }

    // close and the overrides after it come from IScreen. Their strategies are fixed by the
    // command classes built here, not by anything in IDeviceCardScreen.
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.close()
        }
        viewCommands.afterApply(command)
    }

    // The four showError overloads build four distinct command classes that share the tag
    // showError. All are OneExecution, so each queued error is shown exactly once.
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    // Unlike showLoading this is OneExecution, so it runs once on a view and is not part of the
    // replayed state. A later reattach replays only the showLoading and hideLoading commands.
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    // Titles are AddToEndSingle, so only the most recent title is restored on reattach.
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    // showLoading and hideLoading are separate AddToEndSingle commands, so both can sit in the
    // queue, and each call moves its own command to the end. After showLoading, hideLoading,
    // showLoading, the queue holds hide then show, so replay ends with the loader shown.
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    // The logEvent commands use SkipStrategy, so an event logged while no view is attached is
    // dropped, not deferred.
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    // A URL requested while detached opens once on the next attached view.
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    // Clipboard copies are OneExecution, so a copy requested while detached happens once when a
    // view attaches. The two overloads map to separate command classes with the same tag.
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    // The intents array is held by reference in the queued command until some view runs it.
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    // The last status bar colour resource is kept and reapplied to each newly attached view.
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
    // Each inner command stores one call's arguments and passes its method name as tag and a
    // strategy class to ViewCommand. The queue reads the strategy from here, so keep it in step
    // with the annotation on the interface method.
    inner class ShowInfoCommand(val deviceInfo: IDeviceHeaderInfo): ViewCommand<IDeviceCardScreen>(
        "showInfo",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay calls apply on a newly attached view, repeating the original call with the stored
         * argument.
         */
        override fun apply(v: IDeviceCardScreen) {
            v.showInfo(deviceInfo)
        }
    }

    inner class ShowDeviceCommand(val device: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "showDevice",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showDevice(device)
        }
    }

    // Commands without arguments carry only tag and strategy, so two queued instances replay
    // identically.
    inner class ShowRebootAlertCommand: ViewCommand<IDeviceCardScreen>(
        "showRebootAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showRebootAlert()
        }
    }

    inner class StartDevicesListCommand: ViewCommand<IDeviceCardScreen>(
        "startDevicesList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startDevicesList()
        }
    }

    inner class ShowDeleteAlertCommand: ViewCommand<IDeviceCardScreen>(
        "showDeleteAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showDeleteAlert()
        }
    }

    inner class DeviceOnlineStatusChangeCommand(val isOnline: Boolean,
                                                val isMainDevice: Boolean): ViewCommand<IDeviceCardScreen>(
        "deviceOnlineStatusChange",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.deviceOnlineStatusChange(isOnline, isMainDevice)
        }
    }

    inner class StartFirmwareActivityCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "startFirmwareActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startFirmwareActivity(deviceModel)
        }
    }

    inner class ShowPeerMismatchAlertCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "showPeerMismatchAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showPeerMismatchAlert(deviceModel)
        }
    }

    inner class ShowWrongLoginPasswordCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "showWrongLoginPassword",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showWrongLoginPassword(deviceModel)
        }
    }

    inner class ShowEmptyAdminPasswordDialogCommand(val msgResId: Int): ViewCommand<IDeviceCardScreen>(
        "showEmptyAdminPasswordDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showEmptyAdminPasswordDialog(msgResId)
        }
    }

    inner class ShowSetPasswordDialogCommand: ViewCommand<IDeviceCardScreen>(
        "showSetPasswordDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showSetPasswordDialog()
        }
    }

    inner class SetSystemStatsDataCommand(val systemInfoData: List<DataServiceManager.InfoForChart>,
                                          val intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData): ViewCommand<IDeviceCardScreen>(
        "setSystemStatsData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.setSystemStatsData(systemInfoData, intervalOfCpuMemLoadingData)
        }
    }

    inner class SetTrafficStatsDataCommand(val trafficDeviceData: List<InterfaceRxTxData>,
                                           val intervalOfTrafficUsageData: StatisticManager.Companion.Period,
                                           val isNeedVisualUpdate: Boolean): ViewCommand<IDeviceCardScreen>(
        "setTrafficStatsData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.setTrafficStatsData(trafficDeviceData, intervalOfTrafficUsageData, isNeedVisualUpdate)
        }
    }

    // Because SkipStrategy never adds this command to the queue, it only exists long enough to
    // pass through beforeApply and afterApply.
    inner class ShowChangeNamePopupCommand(val currentName: String): ViewCommand<IDeviceCardScreen>(
        "showChangeNamePopup",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showChangeNamePopup(currentName)
        }
    }

    inner class ShowCurrentConnectionSpeedInfoCommand(val rx: Long,
                                                      val tx: Long): ViewCommand<IDeviceCardScreen>(
        "showCurrentConnectionSpeedInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showCurrentConnectionSpeedInfo(rx, tx)
        }
    }

    inner class ShowMenuViewCommand: ViewCommand<IDeviceCardScreen>(
        "showMenuView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showMenuView()
        }
    }

    inner class StartInternetActivityCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "startInternetActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startInternetActivity(deviceModel)
        }
    }

    inner class StartMyNetworkActivityCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "startMyNetworkActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startMyNetworkActivity(deviceModel)
        }
    }

    inner class StartNetworkRulesActivityCommand(val deviceModel: DeviceModel): ViewCommand<IDeviceCardScreen>(
        "startNetworkRulesActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startNetworkRulesActivity(deviceModel)
        }
    }

    inner class StartManagementActivityCommand(val deviceModel: DeviceModel,
                                               val deviceInfoForShown: DeviceInfoForShown): ViewCommand<IDeviceCardScreen>(
        "startManagementActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startManagementActivity(deviceModel, deviceInfoForShown)
        }
    }

    // The five flags are kept as one unit, matching setVisibility's single-command replay.
    inner class SetVisibilityCommand(val internet: Boolean,
                                     val isInternetAdditionalMode: Boolean,
                                     val myNetwork: Boolean,
                                     val netRules: Boolean,
                                     val management: Boolean): ViewCommand<IDeviceCardScreen>(
        "setVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.setVisibility(internet, isInternetAdditionalMode, myNetwork, netRules, management)
        }
    }

    inner class ShowUpdateAlertCommand: ViewCommand<IDeviceCardScreen>(
        "showUpdateAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showUpdateAlert()
        }
    }

    inner class ShowOldVersionAlertUpdateProgressCommand: ViewCommand<IDeviceCardScreen>(
        "showOldVersionAlertUpdateProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showOldVersionAlertUpdateProgress()
        }
    }

    inner class CloseOldVersionAlertCommand: ViewCommand<IDeviceCardScreen>(
        "closeOldVersionAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.closeOldVersionAlert()
        }
    }

    inner class StartCmdActivityCommand(val deviceModel: String): ViewCommand<IDeviceCardScreen>(
        "startCmdActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startCmdActivity(deviceModel)
        }
    }

    inner class StartDesignItemsActivityCommand: ViewCommand<IDeviceCardScreen>(
        "startDesignItemsActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startDesignItemsActivity()
        }
    }

    inner class SetKeenDnsVisibilityCommand(val isVisible: Boolean): ViewCommand<IDeviceCardScreen>(
        "setKeenDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.setKeenDnsVisibility(isVisible)
        }
    }

    // The hide commands use AddToEndSingle like the data commands, so once sent they remain queued
    // for every later attach.
    inner class HideTrafficStatsCommand: ViewCommand<IDeviceCardScreen>(
        "hideTrafficStats",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.hideTrafficStats()
        }
    }

    inner class HideFailSafeCommand: ViewCommand<IDeviceCardScreen>(
        "hideFailSafe",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.hideFailSafe()
        }
    }

    inner class HideTrafficStatsLoaderCommand: ViewCommand<IDeviceCardScreen>(
        "hideTrafficStatsLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.hideTrafficStatsLoader()
        }
    }

    inner class HideSystemStatsLoaderCommand: ViewCommand<IDeviceCardScreen>(
        "hideSystemStatsLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.hideSystemStatsLoader()
        }
    }

    inner class OpenNetworksCommand: ViewCommand<IDeviceCardScreen>(
        "openNetworks",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.openNetworks()
        }
    }

    // A close requested while no view is attached waits in the queue and closes the next view that
    // attaches.
    inner class CloseCommand: ViewCommand<IDeviceCardScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.close()
        }
    }

    // ShowErrorCommand and its numbered variants differ only in the overload they replay; the
    // numbers keep the class names distinct.
    inner class ShowErrorCommand(val message: String): ViewCommand<IDeviceCardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IDeviceCardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showError(resourceId)
        }
    }

    inner class ShowError2Command: ViewCommand<IDeviceCardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<IDeviceCardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<IDeviceCardScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<IDeviceCardScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IDeviceCardScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<IDeviceCardScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<IDeviceCardScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showTitle(title)
        }
    }

    inner class ShowLoadingCommand: ViewCommand<IDeviceCardScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showLoading()
        }
    }

    inner class HideLoadingCommand: ViewCommand<IDeviceCardScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.hideLoading()
        }
    }

    // Under SkipStrategy analytics events are never replayed, so a recreated view does not log the
    // same event again.
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IDeviceCardScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT,
                                 val value: Int): ViewCommand<IDeviceCardScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String,
                                      val info: String): ViewCommand<IDeviceCardScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<IDeviceCardScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String,
                                       val copiedText: String): ViewCommand<IDeviceCardScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.copyToClipboard(label, copiedText)
        }
    }

    // This variant also carries the toast message id, which the view receives unchanged on replay.
    inner class CopyToClipboard1Command(val label: String,
                                        val copiedText: String,
                                        val toastMessageId: Int): ViewCommand<IDeviceCardScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IDeviceCardScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startActivities(intents)
        }
    }

    // Intents launched through these commands run once on the next attached view, and a recreated
    // screen does not start them again.
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IDeviceCardScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.startActivity(intent)
        }
    }

    // AddToEndSingle here means only the most recent colour survives in the queue.
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IDeviceCardScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IDeviceCardScreen) {
            v.setStatusBarColor(resId)
        }
    }
}
