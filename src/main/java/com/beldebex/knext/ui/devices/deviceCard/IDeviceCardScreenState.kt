/*
 * Implements the device card screen by recording each call as a ViewCommand and delivering it to
 * every view attached to this Moxy view state. Each method follows one fixed order: build a
 * command holding the arguments, let its strategy place it in the shared command queue, call the
 * attached views, then let the strategy decide whether the command stays. The queue is what
 * replays calls into a view that attaches later. For that reason the strategy named in each inner
 * command class, not the interface method, decides what a new or recreated view sees. Most
 * commands use OneExecution, showLoading and hideLoading use AddToEndSingle, and
 * showChangeNamePopup uses Skip.
 */
package com.beldebex.knext.ui.devices.deviceCard

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * mViews and mViewCommands come from MvpViewState. The first holds the currently attached views,
 * and the second holds the queue that is replayed into a view when it attaches.
 */
class `IDeviceCardScreen$$State` : MvpViewState<IDeviceCardScreen>(), IDeviceCardScreen {

    /**
     * Every override in this class uses this exact sequence; only the command class and the view
     * method differ.
     */
    override fun showInfo(deviceInfo: IDeviceHeaderInfo) {
        // The command captures the arguments so the same call can be replayed into a view that is
        // not attached yet.
        val command = ShowInfoCommand(deviceInfo)
        // beforeApply runs before delivery so the strategy can reshape the queue first; for
        // OneExecution it appends this command to the end.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and afterApply is skipped, so a OneExecution
        // command stays queued. For example, showInfo called while the screen is detached is
        // delivered once when the next view attaches, then removed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Live delivery calls each attached view directly with the original arguments; the command
        // object serves only the queue.
        for (view in mViews) {
            view.showInfo(deviceInfo)
        }

        // For OneExecution, afterApply removes the command, because every view attached now has
        // already received it.
        mViewCommands.afterApply(command)
    }

    override fun showDevice(device: DeviceModel) {
        // Same order as showInfo: record, queue, deliver, settle.
        val command = ShowDeviceCommand(device)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDevice(device)
        }

        mViewCommands.afterApply(command)
    }

    override fun showRebootAlert() {
        // A reboot alert requested while detached still appears once a view attaches, since the
        // queued command survives until it is delivered.
        val command = ShowRebootAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRebootAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun startDevicesList() {
        // This navigation is queued like any other OneExecution command, so a call made while no
        // view is attached fires on the next attach instead of being lost.
        val command = StartDevicesListCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startDevicesList()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDeleteAlert() {
        // OneExecution does not remove duplicates. Two calls made while detached queue two
        // commands, and the attaching view receives the alert twice.
        val command = ShowDeleteAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDeleteAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean) {
        // Each call adds its own command rather than replacing an earlier one. Calls of online,
        // offline, online while detached give three queued commands, and the next view receives
        // all three in that order, ending online.
        val command = DeviceOnlineStatusChangeCommand(isOnline, isMainDevice)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.deviceOnlineStatusChange(isOnline, isMainDevice)
        }

        mViewCommands.afterApply(command)
    }

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        // Only the device model is passed here; unlike the other start methods, no
        // DeviceInfoForShown goes with it.
        val command = StartFirmwareActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startFirmwareActivity(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPeerMismatchAlert(
        currentLoginDevice: DeviceModel,
        onPositiveClickListener: () -> Unit,
        onNegativeClickListener: () -> Unit
    ) {
        // The command holds both callbacks, so they and anything they capture remain referenced by
        // the queue until a view receives the alert.
        val command = ShowPeerMismatchAlertCommand(
            currentLoginDevice,
            onPositiveClickListener,
            onNegativeClickListener
        )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPeerMismatchAlert(currentLoginDevice, onPositiveClickListener, onNegativeClickListener)
        }

        mViewCommands.afterApply(command)
    }

    override fun showWrongLoginPasswordAlert() {
        // The alert carries no data, so a replayed command reproduces the call exactly.
        val command = ShowWrongLoginPasswordAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showWrongLoginPasswordAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyAdminPasswordDialog(msgResId: Int) {
        // The view state stores and forwards the resource id as a plain Int and never resolves it
        // itself.
        val command = ShowEmptyAdminPasswordDialogCommand(msgResId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyAdminPasswordDialog(msgResId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSetPasswordDialog() {
        val command = ShowSetPasswordDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSetPasswordDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun setSystemStatsData(systemInfoData: List<DataServiceManager.InfoForChart>, intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData) {
        // The command keeps the list reference it is given, so a queued replay hands the view that
        // same list object.
        val command = SetSystemStatsDataCommand(
            systemInfoData,
            intervalOfCpuMemLoadingData
        )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSystemStatsData(systemInfoData, intervalOfCpuMemLoadingData)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfTrafficUsageData: StatisticManager.Companion.Period, isNeedVisualUpdate: Boolean) {
        // Queued updates are not merged. Three calls while detached become three
        // setTrafficStatsData calls on attach, each with its own period and isNeedVisualUpdate
        // flag.
        val command = SetTrafficStatsDataCommand(
            trafficDeviceData,
            intervalOfTrafficUsageData,
            isNeedVisualUpdate
        )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTrafficStatsData(trafficDeviceData, intervalOfTrafficUsageData, isNeedVisualUpdate)
        }

        mViewCommands.afterApply(command)
    }

    override fun showChangeNamePopup(currentName: String) {
        // ShowChangeNamePopupCommand uses SkipStrategy, whose beforeApply and afterApply leave the
        // queue untouched. This call therefore reaches only views attached at this moment, is
        // dropped otherwise, and is never replayed.
        val command = ShowChangeNamePopupCommand(currentName)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChangeNamePopup(currentName)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long) {
        // Every rx and tx pair sent while detached is queued and replayed in order, so a view that
        // attaches late receives the whole backlog, not just the last pair.
        val command = ShowCurrentConnectionSpeedInfoCommand(rx, tx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCurrentConnectionSpeedInfo(rx, tx)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMenuView() {
        // A menu request made before any view attaches opens on attach, and is not repeated after
        // a later recreation.
        val command = ShowMenuViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMenuView()
        }

        mViewCommands.afterApply(command)
    }

    override fun startInternetActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        // The internet, my network, network rules and management navigations share this shape,
        // each passing the device model and its display info unchanged to the view.
        val command = StartInternetActivityCommand(deviceModel, deviceInfoForShown)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startInternetActivity(deviceModel, deviceInfoForShown)
        }

        mViewCommands.afterApply(command)
    }

    override fun startMyNetworkActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        val command = StartMyNetworkActivityCommand(deviceModel, deviceInfoForShown)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startMyNetworkActivity(deviceModel, deviceInfoForShown)
        }

        mViewCommands.afterApply(command)
    }

    override fun startNetworkRulesActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        val command = StartNetworkRulesActivityCommand(deviceModel, deviceInfoForShown)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startNetworkRulesActivity(deviceModel, deviceInfoForShown)
        }

        mViewCommands.afterApply(command)
    }

    override fun startManagementActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        val command = StartManagementActivityCommand(deviceModel, deviceInfoForShown)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startManagementActivity(deviceModel, deviceInfoForShown)
        }

        mViewCommands.afterApply(command)
    }

    override fun setVisibility(internet: Boolean, myNetwork: Boolean, netRules: Boolean, management: Boolean) {
        // The four flags reach only the views present at delivery, or the first view to attach if
        // none was present; after that the queue no longer holds them.
        val command = SetVisibilityCommand(internet, myNetwork, netRules, management)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVisibility(internet, myNetwork, netRules, management)
        }

        mViewCommands.afterApply(command)
    }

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

    override fun showOldVersionAlertUpdateProgress() {
        // Showing progress and closing the old version alert are separate commands, so if both are
        // queued while detached the view receives them in the order they were called.
        val command = ShowOldVersionAlertUpdateProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showOldVersionAlertUpdateProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun closeOldVersionAlert() {
        val command = CloseOldVersionAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeOldVersionAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun startCmdActivity(deviceModel: String) {
        val command = StartCmdActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startCmdActivity(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun setKeenDnsVisibility(isVisible: Boolean) {
        // A call with true followed by one with false while detached is replayed as both calls, so
        // the view's final call has false.
        val command = SetKeenDnsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setKeenDnsVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideTrafficStats() {
        // After delivery the queue no longer tells newly attached views to hide the traffic stats.
        val command = HideTrafficStatsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideTrafficStats()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideFailSafe() {
        // Same once-only queue behaviour as hideTrafficStats.
        val command = HideFailSafeCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideFailSafe()
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        // close comes from IScreen and its command is OneExecution as well, so a close requested
        // while detached is carried out by the next view that attaches.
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

    override fun showError(message: String) {
        // The four showError overloads each build a distinct command class, which keeps their
        // arguments apart in the queue, although they share the showError tag.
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

    override fun showError() {
        // The no-argument overload stores nothing and replays as a bare showError call.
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

    override fun showError(error: Throwable) {
        // The Throwable itself is stored, so a queued error keeps that exception object referenced
        // until delivery.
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

    override fun showToast(resId: Int) {
        // The two showToast overloads, one taking a resource id and one a string, split into two
        // command classes in the same way as showError.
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

    override fun showLoadingAnyway() {
        // Unlike showLoading, this command is OneExecution, so it is not replayed after delivery.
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

    override fun showTitle(title: String) {
        // The title is not kept for views that attach after delivery; only the AddToEndSingle
        // commands are.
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

    override fun showLoading() {
        // ShowLoadingCommand is AddToEndSingle. beforeApply removes an earlier ShowLoadingCommand
        // from the queue and appends this one, and afterApply keeps it, so every future view
        // replays it.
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

    override fun hideLoading() {
        // HideLoadingCommand is a different class, so it does not remove a queued
        // ShowLoadingCommand, and replay order decides the result. Show then hide leaves the queue
        // as show, hide, and a new view ends hidden. Show, hide, show drops the first show,
        // leaving hide, show, and the view ends loading.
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

    /**
     * Under OneExecution this command is delivered once and then dropped, so views that attach
     * later do not receive it again.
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

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        // This two-argument overload is also OneExecution, under its own command class,
        // LogEvent1Command.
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

    override fun openUrl(url: String) {
        // A queued openUrl opens the address when the next view attaches, provided no view was
        // attached when it was called.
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

    /**
     * Under OneExecution this command is delivered once and then dropped, so views that attach
     * later do not receive it again.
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

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // Follows the same queue rules as the two-argument overload and also carries the toast
        // message id.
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

    override fun startActivities(intents: Array<out Intent>?) {
        // The intents array may be null; it is stored and forwarded as is, with no check here.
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

    override fun startActivity(intent: Intent?) {
        // A null intent is likewise passed through unchanged to each view.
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

    inner class ShowInfoCommand(val deviceInfo: IDeviceHeaderInfo):
        ViewCommand<IDeviceCardScreen>("showInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showInfo(deviceInfo)
        }
    }

    inner class ShowDeviceCommand(val device: DeviceModel):
        ViewCommand<IDeviceCardScreen>("showDevice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showDevice(device)
        }
    }

    inner class ShowRebootAlertCommand: ViewCommand<IDeviceCardScreen>("showRebootAlert",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showRebootAlert()
        }

    }

    inner class StartDevicesListCommand: ViewCommand<IDeviceCardScreen>("startDevicesList",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startDevicesList()
        }

    }

    inner class ShowDeleteAlertCommand: ViewCommand<IDeviceCardScreen>("showDeleteAlert",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showDeleteAlert()
        }

    }

    inner class DeviceOnlineStatusChangeCommand(val isOnline: Boolean, val isMainDevice: Boolean):
        ViewCommand<IDeviceCardScreen>("deviceOnlineStatusChange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.deviceOnlineStatusChange(isOnline, isMainDevice)
        }
    }

    inner class StartFirmwareActivityCommand(val deviceModel: DeviceModel):
        ViewCommand<IDeviceCardScreen>("startFirmwareActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startFirmwareActivity(deviceModel)
        }
    }

    inner class ShowPeerMismatchAlertCommand(
        val currentLoginDevice: DeviceModel,
        val onPositiveClickListener: () -> Unit,
        val onNegativeClickListener: () -> Unit
    ) : ViewCommand<IDeviceCardScreen>(
        "showPeerMismatchAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDeviceCardScreen) {
            view.showPeerMismatchAlert(
                currentLoginDevice,
                onPositiveClickListener,
                onNegativeClickListener
            )
        }
    }

    inner class ShowWrongLoginPasswordAlertCommand : ViewCommand<IDeviceCardScreen>(
        "showWrongLoginPasswordAlert",
        OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: IDeviceCardScreen) {
            view.showWrongLoginPasswordAlert()
        }
    }

    inner class ShowEmptyAdminPasswordDialogCommand(val msgResId: Int) :
        ViewCommand<IDeviceCardScreen>("showEmptyAdminPasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showEmptyAdminPasswordDialog(msgResId)
        }
    }

    inner class ShowSetPasswordDialogCommand : ViewCommand<IDeviceCardScreen>(
        "showSetPasswordDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDeviceCardScreen) {
            view.showSetPasswordDialog()
        }
    }

    inner class SetSystemStatsDataCommand(val systemInfoData: List<DataServiceManager.InfoForChart>, val intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData):
            ViewCommand<IDeviceCardScreen>("setSystemStatsData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.setSystemStatsData(systemInfoData, intervalOfCpuMemLoadingData)
        }
    }

    inner class SetTrafficStatsDataCommand(val trafficDeviceData: List<RxTxData>, val intervalOfTrafficUsageData: StatisticManager.Companion.Period, val isNeedVisualUpdate: Boolean):
            ViewCommand<IDeviceCardScreen>("setTrafficStatsData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.setTrafficStatsData(trafficDeviceData, intervalOfTrafficUsageData, isNeedVisualUpdate)
        }
    }

    inner class ShowChangeNamePopupCommand(val currentName : String):
        ViewCommand<IDeviceCardScreen>("showChangeNamePopup", SkipStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showChangeNamePopup(currentName)
        }
    }
    
    inner class ShowCurrentConnectionSpeedInfoCommand(val rx: Long, val tx: Long):
        ViewCommand<IDeviceCardScreen>("showCurrentConnectionSpeedInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showCurrentConnectionSpeedInfo(rx, tx)
        }
    }
    
    inner class ShowMenuViewCommand: ViewCommand<IDeviceCardScreen>("showMenuView",
    OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: IDeviceCardScreen) {
            view.showMenuView()
        }
    }
    
    inner class ShowUpdateAlertCommand: ViewCommand<IDeviceCardScreen>("showUpdateAlert",
    OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: IDeviceCardScreen) {
            view.showUpdateAlert()
        }
    }
    
    inner class ShowOldVersionAlertUpdateProgressCommand: ViewCommand<IDeviceCardScreen>("showOldVersionAlertUpdateProgress",
    OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: IDeviceCardScreen) {
            view.showOldVersionAlertUpdateProgress()
        }
    }
    
    inner class CloseOldVersionAlertCommand: ViewCommand<IDeviceCardScreen>("closeOldVersionAlert",
    OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: IDeviceCardScreen) {
            view.closeOldVersionAlert()
        }
    }
    
    inner class StartCmdActivityCommand(val deviceModel: String):
        ViewCommand<IDeviceCardScreen>("startCmdActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startCmdActivity(deviceModel)
        }
    }

    inner class SetKeenDnsVisibilityCommand(val isVisible: Boolean):
        ViewCommand<IDeviceCardScreen>("setKeenDnsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.setKeenDnsVisibility(isVisible)
        }
    }

    inner class HideTrafficStatsCommand: ViewCommand<IDeviceCardScreen>("hideTrafficStats", OneExecutionStateStrategy::class.java) {
        /**
         * HideTrafficStatsCommand and HideFailSafeCommand carry no arguments and differ only in
         * their tag and target method.
         */
        override fun apply(view: IDeviceCardScreen) {
            view.hideTrafficStats()
        }
    }

    inner class HideFailSafeCommand: ViewCommand<IDeviceCardScreen>("hideFailSafe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.hideFailSafe()
        }
    }
    
    inner class SetVisibilityCommand(val internet: Boolean, val myNetwork: Boolean, val netRules: Boolean, val management: Boolean):
            ViewCommand<IDeviceCardScreen>("setVisibility",
                    OneExecutionStateStrategy::class.java){
        override fun apply(view: IDeviceCardScreen) {
            view.setVisibility(internet, myNetwork, netRules, management)
        }
    }

    inner class StartInternetActivityCommand(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown):
        ViewCommand<IDeviceCardScreen>("startInternetActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startInternetActivity(deviceModel, deviceInfoForShown)
        }
    }

    inner class StartMyNetworkActivityCommand(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown):
            ViewCommand<IDeviceCardScreen>("startMyNetworkActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startMyNetworkActivity(deviceModel, deviceInfoForShown)
        }
    }

    inner class StartNetworkRulesActivityCommand(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown):
            ViewCommand<IDeviceCardScreen>("startNetworkRulesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startNetworkRulesActivity(deviceModel, deviceInfoForShown)
        }
    }

    inner class StartManagementActivityCommand(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown):
            ViewCommand<IDeviceCardScreen>("startManagementActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startManagementActivity(deviceModel, deviceInfoForShown)
        }
    }

    inner class CloseCommand: ViewCommand<IDeviceCardScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<IDeviceCardScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IDeviceCardScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command: ViewCommand<IDeviceCardScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showError()
        }

    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<IDeviceCardScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<IDeviceCardScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<IDeviceCardScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<IDeviceCardScreen>("showLoadingAnyway",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showLoadingAnyway()
        }

    }

    inner class ShowTitleCommand(val title: String): ViewCommand<IDeviceCardScreen>("showTitle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand: ViewCommand<IDeviceCardScreen>("showLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.showLoading()
        }

    }

    inner class HideLoadingCommand: ViewCommand<IDeviceCardScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        /**
         * At most one HideLoadingCommand is queued, independently of any queued
         * ShowLoadingCommand.
         */
        override fun apply(view: IDeviceCardScreen) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<IDeviceCardScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<IDeviceCardScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<IDeviceCardScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String):
        ViewCommand<IDeviceCardScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int):
        ViewCommand<IDeviceCardScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>?):
        ViewCommand<IDeviceCardScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent?):
        ViewCommand<IDeviceCardScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDeviceCardScreen) {
            view.startActivity(intent)
        }
    }
}
