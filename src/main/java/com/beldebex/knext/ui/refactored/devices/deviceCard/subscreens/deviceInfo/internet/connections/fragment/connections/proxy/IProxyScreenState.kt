/*
 * Wraps each call on the proxy screen contract in a command object, including the calls inherited
 * from the save-button base screen. It hands each command to Moxy's command queue and then sends
 * the call to every attached view. The queue's strategy decides what survives. AddToEndSingle
 * keeps the latest command of each kind and replays it to views that attach later. OneExecution
 * keeps a command only until it has been delivered once, and Skip never keeps it. The presenter
 * talks only to this object, so a call made while no view is attached is held for the next view
 * unless its strategy is Skip.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy

import android.content.Intent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override follows the same four steps, and their order matters. beforeApply records the
 * command first, so a call made with no view still lands in the queue. hasNotView then returns
 * early, which also skips afterApply. Otherwise each view gets the call directly, and afterApply
 * lets the strategy clean up. The overrides must match the IProxyScreen signatures exactly,
 * because this class implements that interface alongside MvpViewState.
 */
class `IProxyScreen$$State` : MvpViewState<IProxyScreen>(), IProxyScreen {

    override fun showConnectionName(value: String) {
        val command = ShowConnectionNameCommand(value)
        viewCommands.beforeApply(command)

        // Worked case for a one-execution command. Called with no view attached, beforeApply
        // queues the command and the early return skips afterApply, so the command waits. When a
        // view attaches, the command is applied once and then dropped. Called with a view
        // attached, the view gets the call at once and afterApply removes the command, so a later
        // reattach never sees it.
        if (hasNotView()) return

        // views holds every attached view. Each one receives the same call directly here, not
        // through the command's apply().
        views.forEach {
            it.showConnectionName(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class carries the call's arguments and a tag string, and its apply() replays
     * the call on a view during restore. Because the class is inner, every command also holds a
     * reference to this state object.
     */
    inner class ShowConnectionNameCommand(val value: String) :
        ViewCommand<IProxyScreen>("showConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showConnectionName(value)
        }
    }

    override fun showUseForInternet(value: Boolean) {
        val command = ShowUseForInternetCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUseForInternet(value)
        }

        // For a one-execution command, afterApply removes it from the queue. It runs only after
        // every attached view has been called.
        viewCommands.afterApply(command)
    }

    inner class ShowUseForInternetCommand(val value: Boolean) :
        ViewCommand<IProxyScreen>("showUseForInternet", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showUseForInternet(value)
        }
    }

    /**
     * AddToEndSingle example: with no view attached, calling showProtocol("A") and then
     * showProtocol("B") leaves only the second command queued. A view that attaches later
     * therefore shows B.
     */
    override fun showProtocol(protocol: String) {
        val command = ShowProtocolCommand(protocol)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProtocol(protocol)
        }

        // For AddToEndSingle commands afterApply leaves the command in the queue, so the value is
        // replayed on every later attach, not just the next one.
        viewCommands.afterApply(command)
    }

    inner class ShowProtocolCommand(val protocol: String) :
        ViewCommand<IProxyScreen>("showProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showProtocol(protocol)
        }
    }

    /**
     * One-execution like the other typed values (connection name, server address, username,
     * password). Once delivered, these are not restored by replay to a view that reattaches.
     */
    override fun showServerAddress(address: String) {
        val command = ShowServerAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showServerAddress(address)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowServerAddressCommand(val address: String) :
        ViewCommand<IProxyScreen>("showServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showServerAddress(address)
        }
    }

    /**
     * Replayed like showProtocol. Together with showAuthenticationFields, both latest values reach
     * a view that attaches later.
     */
    override fun showAuthType(authType: String) {
        val command = ShowAuthTypeCommand(authType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAuthType(authType)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthTypeCommand(val authType: String) :
        ViewCommand<IProxyScreen>("showAuthType", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showAuthType(authType)
        }
    }

    override fun showUsername(username: String) {
        val command = ShowUsernameCommand(username)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUsername(username)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUsernameCommand(val username: String) :
        ViewCommand<IProxyScreen>("showUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showUsername(username)
        }
    }

    /**
     * The password string stays referenced by the queued command until a view receives it.
     */
    override fun showPassword(password: String) {
        val command = ShowPasswordCommand(password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPassword(password)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPasswordCommand(val password: String) :
        ViewCommand<IProxyScreen>("showPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showPassword(password)
        }
    }

    /**
     * The schedule text is replayed, while showScheduleDialog and openScheduleEditor are
     * one-execution and run only once.
     */
    override fun showSchedule(schedule: String) {
        val command = ShowScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSchedule(schedule)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScheduleCommand(val schedule: String) :
        ViewCommand<IProxyScreen>("showSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showSchedule(schedule)
        }
    }

    /**
     * showConnectVia and showConnectViaDialog are separate commands with different strategies, so
     * the chosen text is restored on reattach but the picker is not.
     */
    override fun showConnectVia(connectVia: String) {
        val command = ShowConnectViaCommand(connectVia)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConnectVia(connectVia)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectViaCommand(val connectVia: String) :
        ViewCommand<IProxyScreen>("showConnectVia", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showConnectVia(connectVia)
        }
    }

    /**
     * Visibility flags are replayed, so a view that attaches later gets the last visibility chosen
     * for the remove button and for the authentication fields.
     */
    override fun showRemoveButton(isVisible: Boolean) {
        val command = ShowRemoveButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRemoveButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRemoveButtonCommand(val isVisible: Boolean) :
        ViewCommand<IProxyScreen>("showRemoveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showRemoveButton(isVisible)
        }
    }

    override fun showAuthenticationFields(isVisible: Boolean) {
        val command = ShowAuthenticationFieldsCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAuthenticationFields(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthenticationFieldsCommand(val isVisible: Boolean) :
        ViewCommand<IProxyScreen>("showAuthenticationFields", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showAuthenticationFields(isVisible)
        }
    }

    /**
     * setListeners is kept in the queue like the display values, so every view that attaches gets
     * it replayed and wires its listeners. However often it is called, only one such command is
     * held.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setListeners()
        }

        viewCommands.afterApply(command)
    }

    inner class SetListenersCommand :
        ViewCommand<IProxyScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setListeners()
        }
    }

    /**
     * protocols and selected are stored as given. The command keeps the caller's list object, so a
     * queued dialog shows whatever that list holds when apply runs.
     */
    override fun showProtocolDialog(protocols: List<String>, selected: Int) {
        val command = ShowProtocolDialogCommand(protocols, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProtocolDialog(protocols, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This class passes selected through unchanged and does not check it against the list size.
     */
    inner class ShowProtocolDialogCommand(val protocols: List<String>, val selected: Int) :
        ViewCommand<IProxyScreen>("showProtocolDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showProtocolDialog(protocols, selected)
        }
    }

    override fun showAuthTypeDialog(authTypes: List<String>, selected: Int) {
        val command = ShowAuthTypeDialogCommand(authTypes, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAuthTypeDialog(authTypes, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthTypeDialogCommand(val authTypes: List<String>, val selected: Int) :
        ViewCommand<IProxyScreen>("showAuthTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showAuthTypeDialog(authTypes, selected)
        }
    }

    /**
     * Queued the same way as the other pickers: a picker requested with no view attached opens
     * once on the next attach.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showScheduleDialog(schedules, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) :
        ViewCommand<IProxyScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showScheduleDialog(schedules, selected)
        }
    }

    override fun showConnectViaDialog(connections: List<String>, selected: Int) {
        val command = ShowConnectViaDialogCommand(connections, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConnectViaDialog(connections, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectViaDialogCommand(val connections: List<String>, val selected: Int) :
        ViewCommand<IProxyScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showConnectViaDialog(connections, selected)
        }
    }

    /**
     * With no view attached, the command keeps the DeviceModel reference queued until a view
     * attaches and opens the editor once.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openScheduleEditor(deviceModel, currentSchedule)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) :
        ViewCommand<IProxyScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * One-execution, so the delete confirmation is shown once and not again when the view is
     * recreated after showing it.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeleteInterfaceAlertCommand :
        ViewCommand<IProxyScreen>("showDeleteInterfaceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showDeleteInterfaceAlert()
        }
    }

    /**
     * setStatVisibility, setStat and setStringStringStat are separate command kinds. One of each
     * survives, and all three are reapplied in the order they were last called.
     */
    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatVisibilityCommand(val visible: Boolean) :
        ViewCommand<IProxyScreen>("setStatVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setStatVisibility(visible)
        }
    }

    /**
     * rx and tx travel together in one command, so replay restores both values from the same call.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatCommand(val rx: String, val tx: String) :
        ViewCommand<IProxyScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setStat(rx, tx)
        }
    }

    /**
     * The map is held by reference in the command, and each replay passes that same map object.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStringStringStat(stat)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStringStringStatCommand(val stat: Map<String, String>) :
        ViewCommand<IProxyScreen>("setStringStringStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setStringStringStat(stat)
        }
    }

    override fun setOrderVisibility(isVisible: Boolean) {
        val command = SetOrderVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setOrderVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetOrderVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IProxyScreen>("setOrderVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setOrderVisibility(isVisible)
        }
    }

    /**
     * The order text and its visibility are separate replayed commands, and each is restored to
     * its latest value.
     */
    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setOrder(order)
        }

        viewCommands.afterApply(command)
    }

    inner class SetOrderCommand(val order: String) :
        ViewCommand<IProxyScreen>("setOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setOrder(order)
        }
    }

    /**
     * Unlike setOrder, which is replayed, the order picker is one-execution and is not reopened on
     * reattach.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showOrderDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<IProxyScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showOrderDialog(list, selected)
        }
    }

    /**
     * onDataChanged, onSaveCancel and resetDataChangeState come from the save-button base screen.
     * Each is its own AddToEndSingle kind, so the last call of each is kept and replayed in the
     * order the calls were last made.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * It takes no arguments, so every instance is alike and keeping only the latest loses nothing.
     */
    inner class OnDataChangedCommand :
        ViewCommand<IProxyScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * One-execution, so a view that attaches later does not get this call replayed.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataNotSavedAlertCommand :
        ViewCommand<IProxyScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed like onDataChanged. If it is called repeatedly, only the newest command is held.
     */
    inner class OnSaveCancelCommand :
        ViewCommand<IProxyScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.onSaveCancel()
        }
    }

    /**
     * Example: onDataChanged followed by resetDataChangeState leaves both queued in that order. A
     * reattached view therefore runs the reset after the change notice.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    inner class ResetDataChangeStateCommand :
        ViewCommand<IProxyScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * One-execution: a close issued with no view attached waits, is applied to the next view that
     * attaches, and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<IProxyScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError" but use distinct command classes,
     * ShowErrorCommand through ShowError3Command, since each is its own nested class and needs its
     * own name.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply() is the replay path, while the live path above calls the view directly, so both must
     * pass the same arguments.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        // resourceId is passed on as given; this class does not resolve it to text.
        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command :
        ViewCommand<IProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable is kept by the queued command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showError(error)
        }
    }

    /**
     * Toast and snackbar messages are one-execution. A message sent with no view attached is shown
     * once on the next attach and never again.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IProxyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IProxyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IProxyScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading, this variant is one-execution and is not replayed after it has been
     * delivered.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IProxyScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Replayed, so each view that attaches gets the last title that was set.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IProxyScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different kinds, so both can sit in the queue, and each new
     * call moves its kind to the end. Example: showLoading, hideLoading, showLoading with no view
     * attached leaves hideLoading then showLoading, so the attaching view ends up showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<IProxyScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
        ViewCommand<IProxyScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.hideLoading()
        }
    }

    /**
     * With SkipStrategy, beforeApply does not queue the command. An event logged while no view is
     * attached is dropped, and a reattached view never logs it twice.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IProxyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * The overload with a value behaves the same way and is also never queued.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IProxyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * One-execution, so the info dialog is not shown again when a view reattaches after seeing it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IProxyScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * openUrl, both copyToClipboard overloads and the two activity starters are one-execution.
     * Each reaches the views attached at call time, or the next view to attach, and is not
     * repeated after that.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IProxyScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IProxyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The overload with toastMessageId is a separate command class under the same tag, and it is
     * also one-execution.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<IProxyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is kept by reference in the queued command until it is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IProxyScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * An intent queued with no view attached starts its activity once, when the next view
     * attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IProxyScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Replayed, so the last status bar colour resource is applied to each newly attached view.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IProxyScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IProxyScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
