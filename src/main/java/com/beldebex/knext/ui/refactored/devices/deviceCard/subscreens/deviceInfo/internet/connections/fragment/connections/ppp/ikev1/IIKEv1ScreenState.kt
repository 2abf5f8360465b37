/*
 * Relays every screen call from a presenter to the attached views and records it as a command, so
 * a view that attaches later, or re-attaches after being recreated, can be brought up to date.
 * Each override builds a command object holding its arguments and lets the command's strategy edit
 * the shared viewCommands queue. It then calls the same method on each view in views and lets the
 * strategy edit the queue again. The strategy class on each command decides whether the command
 * stays queued for replay, replaces an earlier one, is dropped after one delivery or is never
 * queued. On replay, queued commands are applied in queue order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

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
 * Implements the screen contract itself, so a presenter can hold this object in place of a real
 * view; views and viewCommands come from MvpViewState and are shared by all the overrides below.
 */
class `IIKEv1Screen$$State` : MvpViewState<IIKEv1Screen>(), IIKEv1Screen {
    /**
     * Every override follows this pattern: build the command, run beforeApply, stop if no view is
     * attached, call each view, run afterApply. Under the run-once strategy used here,
     * setActiveState(true) while detached leaves the command queued; it is applied when a view
     * attaches and then removed.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)

        // beforeApply must run first, even with no view, because this is the step that puts the
        // command into the queue for later replay.
        viewCommands.beforeApply(command)

        // Returning early skips afterApply, so a run-once command is not removed yet and still
        // reaches the next view to attach.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached at once, and each receives the same argument.
        for (screen in views) {
            screen.setActiveState(active)
        }

        // For the run-once strategy this removes the command just delivered, so it is not replayed
        // again on the next attach.
        viewCommands.afterApply(command)
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setForInternetState(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setConnectionName(connectionName)
        }

        viewCommands.afterApply(command)
    }

    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setServerAddress(address)
        }

        viewCommands.afterApply(command)
    }

    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setUsername(username)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The password string stays in the command queue until it has been delivered to a view once,
     * then leaves it through afterApply.
     */
    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setPassword(password)
        }

        viewCommands.afterApply(command)
    }

    override fun setSecretKey(secretKey: String) {
        val command = SetSecretKeyCommand(secretKey)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setSecretKey(secretKey)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Goes through the project's tag strategy instead of the run-once one, so that class decides
     * how long this command stays queued.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setSchedule(schedule)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setMtu("1400") then setMtu("1500") while no view is attached queues both commands;
     * on attach the view receives 1400 then 1500, and both commands are removed.
     */
    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setMtu(mtu)
        }

        viewCommands.afterApply(command)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setTcpMssSate(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * selected is passed through unchanged, with no bounds check against schedules; the list
     * itself is held by reference in the command.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showScheduleDialog(schedules, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the caller's map reference, not a copy, so a replay shows whatever the map
     * contains at replay time.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStringStringStat(stat)
        }

        viewCommands.afterApply(command)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Listener registration is routed through the tag strategy, so whether a re-attached view
     * registers again depends on that strategy keeping the command queued.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.registerDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide both carry the tag DeleteInterfaceAlert rather than their method names, so
     * they match each other under any comparison by tag.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overrides the interface's empty default, so the call is still recorded and forwarded; the
     * view decides whether to act on it.
     */
    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.hideDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here down, the overrides implement members inherited from the base save-button screen
     * contract and its parents; their strategies appear only in the command classes at the bottom.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Run-once: a close issued while detached is delivered to the next view that attaches, and
     * only that once.
     */
    override fun close() {
        val command = CloseCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four showError overloads use the tag showError and are told apart by their command
     * classes, which are numbered 1 to 3 after the first.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use separate command classes, so last-one-wins applies to each
     * alone. For example, showLoading, hideLoading, showLoading while detached leaves hideLoading
     * then showLoading queued, and the view ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Logged events use the skip strategy: nothing is queued, so an event sent while no view is
     * attached is lost.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload differs only by toastMessageId; it has its own command class under the same
     * copyToClipboard tag.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The intents array is held by reference in the command, not copied.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Last colour wins: repeated calls while detached leave one command, and the view gets only
     * the most recent resId.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores its arguments in fields so that apply can repeat the call on a
     * view during replay; the first constructor argument is the tag and the second is the strategy
     * class.
     */
    inner class SetStringStringStatCommand(stat: Map<String, String>) : ViewCommand<IIKEv1Screen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        val stat = stat

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setStringStringStat(stat)
        }
    }

    /**
     * The run-once strategy here matches the interface-wide annotation; commands whose methods
     * carry their own annotation use that strategy instead.
     */
    inner class SetActiveStateCommand(active: Boolean) : ViewCommand<IIKEv1Screen>("setActiveState", OneExecutionStateStrategy::class.java) {
        val active = active

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setActiveState(active)
        }
    }

    inner class SetForInternetStateCommand(enabled: Boolean) : ViewCommand<IIKEv1Screen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        val enabled = enabled

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setForInternetState(enabled)
        }
    }

    inner class SetConnectionNameCommand(connectionName: String) : ViewCommand<IIKEv1Screen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        val connectionName = connectionName

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setConnectionName(connectionName)
        }
    }

    inner class SetServerAddressCommand(address: String) : ViewCommand<IIKEv1Screen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        val address = address

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setServerAddress(address)
        }
    }

    inner class SetUsernameCommand(username: String) : ViewCommand<IIKEv1Screen>("setUsername", OneExecutionStateStrategy::class.java) {
        val username = username

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setUsername(username)
        }
    }

    /**
     * Keeps the password in a field for as long as the command sits in the queue.
     */
    inner class SetPasswordCommand(password: String) : ViewCommand<IIKEv1Screen>("setPassword", OneExecutionStateStrategy::class.java) {
        val password = password

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setPassword(password)
        }
    }

    inner class SetSecretKeyCommand(secretKey: String) : ViewCommand<IIKEv1Screen>("setSecretKey", OneExecutionStateStrategy::class.java) {
        val secretKey = secretKey

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setSecretKey(secretKey)
        }
    }

    /**
     * Tagged with the method name, because the annotation on setSchedule gives no tag of its own.
     */
    inner class SetScheduleCommand(schedule: String) : ViewCommand<IIKEv1Screen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        val schedule = schedule

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setSchedule(schedule)
        }
    }

    inner class SetMtuCommand(mtu: String) : ViewCommand<IIKEv1Screen>("setMtu", OneExecutionStateStrategy::class.java) {
        val mtu = mtu

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setMtu(mtu)
        }
    }

    inner class SetTcpMssSateCommand(enabled: Boolean) : ViewCommand<IIKEv1Screen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        val enabled = enabled

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setTcpMssSate(enabled)
        }
    }

    /**
     * Both the list and the selected index are kept, so a replay reopens the dialog with the same
     * choice.
     */
    inner class ShowScheduleDialogCommand(schedules: List<String>, selected: Int) : ViewCommand<IIKEv1Screen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        val schedules = schedules
        val selected = selected

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showScheduleDialog(schedules, selected)
        }
    }

    /**
     * Holds the device model reference and the schedule string that the presenter handed in for
     * the editor.
     */
    inner class OpenScheduleEditorCommand(deviceModel: DeviceModel, currentSchedule: String) : ViewCommand<IIKEv1Screen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        val deviceModel = deviceModel
        val currentSchedule = currentSchedule

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * Carries no arguments; replaying it repeats the registration call.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<IIKEv1Screen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.registerDataChangeListeners()
        }
    }

    /**
     * The tag DeleteInterfaceAlert comes from the tag attribute on the interface annotation,
     * unlike the method-name tags elsewhere.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<IIKEv1Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showDeleteInterfaceAlert()
        }
    }

    /**
     * Same tag and strategy as the show command above; only the class and the method applied
     * differ.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<IIKEv1Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.hideDeleteInterfaceAlert()
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(visible: Boolean) : ViewCommand<IIKEv1Screen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible = visible

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    inner class SetStatVisibilityCommand(visible: Boolean) : ViewCommand<IIKEv1Screen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible = visible

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setStatVisibility(visible)
        }
    }

    inner class SetStatCommand(rx: String, tx: String) : ViewCommand<IIKEv1Screen>("setStat", AddToEndSingleTagStrategy::class.java) {
        val rx = rx
        val tx = tx

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setStat(rx, tx)
        }
    }

    /**
     * Replace-previous strategy: only one onDataChanged command stays queued however often it is
     * called, and because afterApply leaves it in place, it is replayed on every attach.
     */
    inner class OnDataChangedCommand : ViewCommand<IIKEv1Screen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.onDataChanged()
        }
    }

    /**
     * Once queued, this command stays and is applied again to each newly attached view; a later
     * call only moves it to the end of the queue.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IIKEv1Screen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showDataNotSavedAlert()
        }
    }

    /**
     * Kept under the same replace-previous rule, but independently of the alert and data-change
     * commands, because each has its own class.
     */
    inner class OnSaveCancelCommand : ViewCommand<IIKEv1Screen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.onSaveCancel()
        }
    }

    /**
     * Example: onDataChanged, resetDataChangeState, onDataChanged leaves reset then onDataChanged
     * queued, so a new view replays into the changed state.
     */
    inner class ResetDataChangeStateCommand : ViewCommand<IIKEv1Screen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.resetDataChangeState()
        }
    }

    /**
     * Run-once, so a recreated view is not closed again after the first delivery.
     */
    inner class CloseCommand : ViewCommand<IIKEv1Screen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand(message: String) : ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        val message = message

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command(resourceId: Int) : ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        val resourceId = resourceId

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showError()
        }
    }

    /**
     * Keeps the Throwable itself until the error has been shown once.
     */
    inner class ShowError3Command(error: Throwable) : ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        val error = error

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(resId: Int) : ViewCommand<IIKEv1Screen>("showToast", OneExecutionStateStrategy::class.java) {
        val resId = resId

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(msg: String) : ViewCommand<IIKEv1Screen>("showToast", OneExecutionStateStrategy::class.java) {
        val msg = msg

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(msg: String) : ViewCommand<IIKEv1Screen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        val msg = msg

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIKEv1Screen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * Example: showTitle("A") then showTitle("B") while detached drops the A command, so the
     * attaching view receives only B.
     */
    inner class ShowTitleCommand(title: String) : ViewCommand<IIKEv1Screen>("showTitle", AddToEndSingleStrategy::class.java) {
        val title = title

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * A separate class from HideLoadingCommand, so the two never remove each other from the queue.
     */
    inner class ShowLoadingCommand : ViewCommand<IIKEv1Screen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIKEv1Screen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.hideLoading()
        }
    }

    /**
     * Skip strategy: this object is built and passed to beforeApply and afterApply, but neither
     * step adds it to the queue.
     */
    inner class LogEventCommand(event: AppAnalytics.EVENT) : ViewCommand<IIKEv1Screen>("logEvent", SkipStrategy::class.java) {
        val event = event

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Differs from LogEventCommand only by the extra value, and is likewise never queued.
     */
    inner class LogEvent1Command(event: AppAnalytics.EVENT, value: Int) : ViewCommand<IIKEv1Screen>("logEvent", SkipStrategy::class.java) {
        val event = event
        val value = value

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(title: String, info: String) : ViewCommand<IIKEv1Screen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        val title = title
        val info = info

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    /**
     * Run-once, so the URL is opened on one delivery at most and not again after the view is
     * recreated.
     */
    inner class OpenUrlCommand(url: String) : ViewCommand<IIKEv1Screen>("openUrl", OneExecutionStateStrategy::class.java) {
        val url = url

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(label: String, copiedText: String) : ViewCommand<IIKEv1Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        val label = label
        val copiedText = copiedText

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(label: String, copiedText: String, toastMessageId: Int) : ViewCommand<IIKEv1Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        val label = label
        val copiedText = copiedText
        val toastMessageId = toastMessageId

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Delivered once like the single-intent command below, but under its own startActivities tag.
     */
    inner class StartActivitiesCommand(intents: Array<Intent>) : ViewCommand<IIKEv1Screen>("startActivities", OneExecutionStateStrategy::class.java) {
        val intents = intents

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(intent: Intent) : ViewCommand<IIKEv1Screen>("startActivity", OneExecutionStateStrategy::class.java) {
        val intent = intent

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * The replace-previous strategy is keyed on this class, which is what makes the last resId
     * win.
     */
    inner class SetStatusBarColorCommand(resId: Int) : ViewCommand<IIKEv1Screen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        val resId = resId

        override fun apply(mvpView: IIKEv1Screen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
