/*
 * Queues and forwards every call a presenter makes on the IKEv2 connection screen, so the calls
 * survive the time when no screen is attached. Each interface method wraps its arguments in an
 * inner command object and hands it to the Moxy command queue. The queue's strategy decides
 * whether the command is kept, replaced or dropped. The call then goes to each attached view, or
 * waits if none is attached. When a view attaches later, Moxy replays the commands still in the
 * queue through their apply methods, in queue order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.content.Intent
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The class is the presenter-side proxy for IIKEv2Screen. Moxy keeps a set of attached views in
 * views and the pending commands in viewCommands, and every override here touches both in the same
 * fixed order.
 */
class `IIKEv2Screen$$State` : MvpViewState<IIKEv2Screen>(), IIKEv2Screen {

    /**
     * Every override follows this pattern. The command records the arguments, beforeApply lets the
     * strategy place it in the queue, each attached view gets the direct call, and afterApply lets
     * the strategy clean up. This one uses the app's own AddToEndSingleTagStrategy, keyed by the
     * tag "setStringStringStat".
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)
        // The command must reach the queue before the early return, or a call made while the
        // screen is detached would be lost instead of replayed on attach.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. Returning here also skips afterApply, so a
        // one-execution command stays queued and runs once on the next attach.
        if (hasNotView()) return
        views.forEach { view ->
            view.setStringStringStat(stat)
        }
        // For OneExecutionStateStrategy commands, afterApply removes the command that was just
        // delivered, so a view created later does not receive it again. For AddToEndSingleStrategy
        // it leaves the command in place for replay.
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. If the presenter calls setActiveState(true) with no view, the command waits
     * and is applied once on attach. If a view is attached, it is applied now and removed, so a
     * later attach does not see it.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setActiveState(active)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only an action, with no arguments. If no view is attached, the picker request is held and
     * fires once when a view next attaches.
     */
    override fun startSelectConfigFile() {
        val command = StartSelectConfigFileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.startSelectConfigFile()
        }
        viewCommands.afterApply(command)
    }

    override fun startSelectCertFile() {
        val command = StartSelectCertFileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.startSelectCertFile()
        }
        viewCommands.afterApply(command)
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setForInternetState(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name is not replayed after it has been delivered once, so a new view instance does not
     * get it from this queue.
     */
    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setConnectionName(connectionName)
        }
        viewCommands.afterApply(command)
    }

    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setServerAddress(address)
        }
        viewCommands.afterApply(command)
    }

    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setUsername(username)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The password string is held inside the queued command until a view applies it. Delivery
     * removes the command from the queue.
     */
    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setPassword(password)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tagged "setSchedule" under AddToEndSingleTagStrategy, unlike the one-execution text fields
     * around it, so how it is kept follows that custom strategy.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setTcpMssSate(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setCertificate(cert: String) {
        val command = SetCertificateCommand(cert)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setCertificate(cert)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide use different tags ("showCertificateError" and "hideCertificateError"), so
     * each keeps its own queue entry rather than sharing one.
     */
    override fun showCertificateError(msg: String) {
        val command = ShowCertificateErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showCertificateError(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun hideCertificateError() {
        val command = HideCertificateErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.hideCertificateError()
        }
        viewCommands.afterApply(command)
    }

    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setMtu(mtu)
        }
        viewCommands.afterApply(command)
    }

    override fun setDeleteCertificateFileVisibility(visible: Boolean) {
        val command = SetDeleteCertificateFileVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setDeleteCertificateFileVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list and the index go to the view unchanged. Nothing here checks that selected lies
     * inside schedules.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showScheduleDialog(schedules, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DeviceModel reference is stored in the command as passed, and the view receives the same
     * object.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued under a tag rather than as a one-time command. This lets a view that attaches later
     * still receive the listener registration through replay.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.registerDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "DeleteInterfaceAlert" with hideDeleteInterfaceAlert, so a tag-keyed strategy
     * sees the two calls as one slot.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showDeleteInterfaceAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.hideDeleteInterfaceAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setDeleteInterfaceBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setStatVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, setStat("10 MB", "2 MB") with no view attached queues a SetStatCommand with
     * rx="10 MB" and tx="2 MB", and the view receives both strings when it attaches.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setStat(rx, tx)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy: any earlier OnDataChangedCommand is removed and this one is
     * appended. At most one stays queued, and it is replayed on every attach.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showDataNotSavedAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.onSaveCancel()
        }
        viewCommands.afterApply(command)
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.resetDataChangeState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. A close requested while detached is delivered to the next view that attaches,
     * then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads map to ShowErrorCommand through ShowError3Command. All four use
     * the tag "showError", and each is delivered once.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept inside the queued command until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes under AddToEndSingleStrategy. Calling show,
     * hide, show leaves the queue as [hide, show], because the second show removes the first, so
     * replay ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command. With no view attached the event is dropped and never
     * logged later. With a view attached it is delivered directly.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate command class from the two-argument overload, under the same tag
     * "copyToClipboard". toastMessageId is passed through unchanged.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The array reference is held by the command. Changes the caller makes to the array before
     * delivery reach the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest colour command, so a recreated view gets the
     * most recent resId on attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner class stores its arguments and replays them in apply. The constructor passes a
     * tag, usually the method name, and the strategy class that viewCommands uses to place or
     * remove it.
     */
    inner class SetStringStringStatCommand(val stat: Map<String, String>) : ViewCommand<IIKEv2Screen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setStringStringStat(stat)
        }
    }

    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<IIKEv2Screen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setActiveState(active)
        }
    }

    inner class StartSelectConfigFileCommand : ViewCommand<IIKEv2Screen>("startSelectConfigFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startSelectConfigFile()
        }
    }

    inner class StartSelectCertFileCommand : ViewCommand<IIKEv2Screen>("startSelectCertFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startSelectCertFile()
        }
    }

    inner class SetForInternetStateCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setForInternetState(enabled)
        }
    }

    inner class SetConnectionNameCommand(val connectionName: String) : ViewCommand<IIKEv2Screen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setConnectionName(connectionName)
        }
    }

    inner class SetServerAddressCommand(val address: String) : ViewCommand<IIKEv2Screen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setServerAddress(address)
        }
    }

    inner class SetUsernameCommand(val username: String) : ViewCommand<IIKEv2Screen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setUsername(username)
        }
    }

    inner class SetPasswordCommand(val password: String) : ViewCommand<IIKEv2Screen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setPassword(password)
        }
    }

    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IIKEv2Screen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setSchedule(schedule)
        }
    }

    inner class SetTcpMssSateCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setTcpMssSate(enabled)
        }
    }

    inner class SetCertificateCommand(val cert: String) : ViewCommand<IIKEv2Screen>("setCertificate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setCertificate(cert)
        }
    }

    inner class ShowCertificateErrorCommand(val msg: String) : ViewCommand<IIKEv2Screen>("showCertificateError", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showCertificateError(msg)
        }
    }

    inner class HideCertificateErrorCommand : ViewCommand<IIKEv2Screen>("hideCertificateError", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.hideCertificateError()
        }
    }

    inner class SetMtuCommand(val mtu: String) : ViewCommand<IIKEv2Screen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setMtu(mtu)
        }
    }

    inner class SetDeleteCertificateFileVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setDeleteCertificateFileVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setDeleteCertificateFileVisibility(visible)
        }
    }

    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) : ViewCommand<IIKEv2Screen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showScheduleDialog(schedules, selected)
        }
    }

    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) : ViewCommand<IIKEv2Screen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    inner class RegisterDataChangeListenersCommand : ViewCommand<IIKEv2Screen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.registerDataChangeListeners()
        }
    }

    /**
     * Its tag is the shared "DeleteInterfaceAlert" rather than the method name, as set in the
     * interface annotation.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<IIKEv2Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showDeleteInterfaceAlert()
        }
    }

    /**
     * Same tag as ShowDeleteInterfaceAlertCommand, so the last show or hide call decides the alert
     * state a reattached view sees.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<IIKEv2Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.hideDeleteInterfaceAlert()
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setStatVisibility(visible)
        }
    }

    inner class SetStatCommand(val rx: String, val tx: String) : ViewCommand<IIKEv2Screen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setStat(rx, tx)
        }
    }

    /**
     * Not declared in IIKEv2Screen itself. The strategy comes from the inherited screen
     * interface's declaration.
     */
    inner class OnDataChangedCommand : ViewCommand<IIKEv2Screen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.onDataChanged()
        }
    }

    inner class ShowDataNotSavedAlertCommand : ViewCommand<IIKEv2Screen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand : ViewCommand<IIKEv2Screen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIKEv2Screen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.resetDataChangeState()
        }
    }

    inner class CloseCommand : ViewCommand<IIKEv2Screen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(message)
        }
    }

    /**
     * The number in the class name only tells overloads apart. The tag passed to Moxy is still
     * "showError".
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IIKEv2Screen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIKEv2Screen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIKEv2Screen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IIKEv2Screen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIKEv2Screen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.hideLoading()
        }
    }

    /**
     * SkipStrategy makes apply run only through the direct call in logEvent. A command that is
     * never stored cannot be replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IIKEv2Screen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IIKEv2Screen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IIKEv2Screen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIKEv2Screen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IIKEv2Screen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIKEv2Screen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startActivity(intent)
        }
    }

    /**
     * apply is also the replay path, so the colour is set again each time a new view attaches
     * while the command is queued.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IIKEv2Screen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setStatusBarColor(resId)
        }
    }

}
