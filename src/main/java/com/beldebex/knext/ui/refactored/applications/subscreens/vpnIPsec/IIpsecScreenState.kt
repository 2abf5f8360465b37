/*
 * Sits between the IPsec screen's presenter and any attached views. Each IIpsecScreen call is
 * wrapped in a command object, recorded in the Moxy command queue according to its strategy, and
 * forwarded to every attached view. With no view attached, the queued command waits and is applied
 * when a view attaches. OneExecutionStateStrategy commands are dropped after delivery,
 * AddToEndSingleStrategy commands keep only the latest call per tag for later views, and
 * SkipStrategy commands are never queued. Every method runs the same steps: build the command,
 * call beforeApply, return if no view, forward the call, call afterApply.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

import android.content.Intent
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Holds one inner command class per screen call. Each command stores the call's arguments, and its
 * apply repeats the call on a given view, which is how a queued call reaches a view that attaches
 * later. The string passed to ViewCommand is the command's tag, and the class passed with it is
 * the strategy that decides how the queue treats the command.
 */
class `IIpsecScreen$$State` : MvpViewState<IIpsecScreen>(), IIpsecScreen {
    inner class SetActiveCommand(val enabled: Boolean): ViewCommand<IIpsecScreen>(
            "setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setActive(enabled)
        }
    }

    /**
     * Every override below follows these same steps; only the command class, the arguments and the
     * strategy differ.
     */
    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        // Under OneExecutionStateStrategy this appends the command to the queue, so it is recorded
        // before anything checks for a view.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the one-shot command stays queued. It is applied the
        // first time a view attaches and removed after that delivery.
        if (hasNotView()) return
        // views holds every attached view. Each one is called directly rather than through apply,
        // so several attached views all receive the call.
        for (view in views) {
            view.setActive(enabled)
        }
        // For a one-shot command afterApply removes it from the queue, so a view that attaches
        // after this point gets no setActive from here.
        viewCommands.afterApply(command)
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean): ViewCommand<IIpsecScreen>(
            "setActiveEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setActiveEnabled(enabled)
        }
    }

    override fun setActiveEnabled(enabled: Boolean) {
        val command = SetActiveEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setActiveEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening the users activity is one-shot. A call made while detached still reaches the next
     * view to attach, but it is not repeated for views that attach after that.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel): ViewCommand<IIpsecScreen>(
            "startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.startUsersActivity(deviceModel)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startUsersActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setPsk is delivered once and then leaves the queue, so a view attaching afterwards gets no
     * setPsk from this class.
     */
    inner class SetPskCommand(val psk: String): ViewCommand<IIpsecScreen>(
            "setPsk", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setPsk(psk)
        }
    }

    override fun setPsk(psk: String) {
        val command = SetPskCommand(psk)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPsk(psk)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean): ViewCommand<IIpsecScreen>(
            "setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setMultiLoginEnabled(enabled)
        }
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        val command = SetMultiLoginEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMultiLoginEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean): ViewCommand<IIpsecScreen>(
            "setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setClientNatEnabled(enabled)
        }
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val command = SetClientNatEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setClientNatEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The pool start address and the pool size travel as plain strings. Nothing here parses or
     * checks them, so each view receives exactly the text passed in.
     */
    inner class SetPoolStartIpCommand(val address: String): ViewCommand<IIpsecScreen>(
            "setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setPoolStartIp(address)
        }
    }

    override fun setPoolStartIp(address: String) {
        val command = SetPoolStartIpCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPoolStartIp(address)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IIpsecScreen>(
            "setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setPoolSize(size)
        }
    }

    override fun setPoolSize(size: String) {
        val command = SetPoolSizeCommand(size)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPoolSize(size)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDnsServerCommand(val address: String) : ViewCommand<IIpsecScreen>(
            "setDnsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setDnsServer(address)
        }
    }

    override fun setDnsServer(address: String) {
        val command = SetDnsServerCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDnsServer(address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Bundles the user, the taken addresses and the PoolRange so that apply can hand all three to
     * editUserAddress in one call.
     */
    inner class EditUserAddressCommand(val user: UserModel, val busyIpList: List<String>, val ipPool: PoolRange) : ViewCommand<IIpsecScreen>(
            "editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.editUserAddress(user, busyIpList, ipPool)
        }
    }

    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        val command = EditUserAddressCommand(user, busyIpList, ipPool)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.editUserAddress(user, busyIpList, ipPool)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy makes beforeApply remove any earlier command tagged
     * setSelectOptimization and append this one. Example: calling with A and then B leaves only B
     * queued, and a view that attaches later is given B.
     */
    inner class SetSelectOptimizationCommand(val value: String) : ViewCommand<IIpsecScreen>(
            "setSelectOptimization", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setSelectOptimization(value)
        }
    }

    override fun setSelectOptimization(value: String) {
        val command = SetSelectOptimizationCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectOptimization(value)
        }
        // Under this strategy afterApply leaves the queue alone, so the command stays queued for
        // views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Visibility follows the same latest-only rule as the selected value but under its own tag.
     * The two therefore replay independently, in the order each was last called.
     */
    inner class SetOptimizationVisibilityCommand(val visible: Boolean) : ViewCommand<IIpsecScreen>(
            "setOptimizationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setOptimizationVisibility(visible)
        }
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        val command = SetOptimizationVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setOptimizationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog is one-shot. selectedItem is an index into items and is passed on as given, with
     * no range check here.
     */
    inner class ShowOptimizationDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IIpsecScreen>(
            "showOptimizationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showOptimizationDialog(items, selectedItem)
        }
    }

    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        val command = ShowOptimizationDialogCommand(items, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOptimizationDialog(items, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest setUsers call stays queued. An empty list also replaces the previous one, so
     * a view attaching afterwards is given the empty list.
     */
    inner class SetUsersCommand(val users: List<UsersAdapter.UserForShown>): ViewCommand<IIpsecScreen>(
            "setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setUsers(users)
        }
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setUsers(users)
        }
        viewCommands.afterApply(command)
    }

    inner class SetListenersCommand: ViewCommand<IIpsecScreen>(
            "setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setListeners()
        }
    }

    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries an Int resource id to the view unchanged. Being one-shot, the error is not shown
     * again when a view reattaches.
     */
    inner class ShowActiveErrorCommand(val errorResourceToShown: Int): ViewCommand<IIpsecScreen>(
            "showActiveError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showActiveError(errorResourceToShown)
        }
    }

    override fun showActiveError(errorResourceToShown: Int) {
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showActiveError(errorResourceToShown)
        }
        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and the three commands after it are not declared by IIpsecScreen itself but by
     * the interfaces it inherits. Each keeps only its last call and replays it to views that
     * attach later.
     */
    inner class OnDataChangedCommand : ViewCommand<IIpsecScreen>(
            "onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * These commands each have their own tag. If both showDataNotSavedAlert and onSaveCancel were
     * called, both stay queued, and they replay in the order each was last called.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IIpsecScreen>(
            "showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showDataNotSavedAlert()
        }
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDataNotSavedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSaveCancelCommand : ViewCommand<IIpsecScreen>(
            "onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.onSaveCancel()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSaveCancel()
        }
        viewCommands.afterApply(command)
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIpsecScreen>(
            "resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.resetDataChangeState()
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.resetDataChangeState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * close is one-shot. A call made while no view is attached waits in the queue and closes the
     * first view that attaches.
     */
    inner class CloseCommand: ViewCommand<IIpsecScreen>(
            "close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag showError but use separate command classes. Under
     * OneExecutionStateStrategy the shared tag merges nothing, so each call is queued and
     * delivered on its own.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError2Command(): ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays inside the queued command until delivery, so an error raised while
     * detached still reaches the next attached view.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads share a tag, but each is a separate one-shot command: one
     * carries a resource id and the other a text.
     */
    inner class ShowToastCommand(val resId: Int): ViewCommand<IIpsecScreen>(
            "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<IIpsecScreen>(
            "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The snack bar text is one-shot, so it is not shown again to views attaching after delivery.
     */
    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IIpsecScreen>(
            "showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading below, which keeps its latest call for
     * replay.
     */
    inner class ShowLoadingAnywayCommand(): ViewCommand<IIpsecScreen>(
            "showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title keeps only its newest value, so a view that attaches later is given the most
     * recent title.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<IIpsecScreen>(
            "showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have different tags, so a hideLoading call does not remove a
     * queued showLoading. Both stay queued, and on replay the one called last is applied last.
     */
    inner class ShowLoadingCommand(): ViewCommand<IIpsecScreen>(
            "showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand(): ViewCommand<IIpsecScreen>(
            "hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, beforeApply and afterApply leave the queue untouched. An event logged
     * while no view is attached is dropped and never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IIpsecScreen>(
            "logEvent", SkipStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The overload that takes an Int value follows the same skip rule, and the value reaches the
     * view unchanged.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IIpsecScreen>(
            "logEvent", SkipStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title and the info text go to the view as given. Being one-shot, the dialog is not
     * reopened for views that attach later.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<IIpsecScreen>(
            "showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The URL string is forwarded unchanged. If it is pending, it goes to the first view to attach
     * and is then removed.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<IIpsecScreen>(
            "openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IIpsecScreen>(
            "copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload adds toastMessageId, an Int resource id passed with the label and the text. It
     * is a separate one-shot command from the two-argument copy.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IIpsecScreen>(
            "copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starting activities is one-shot. Intents passed while detached are started on the next
     * attach and not again after that.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IIpsecScreen>(
            "startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<IIpsecScreen>(
            "startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour keeps only its newest resource id, so each view that attaches later is
     * given the most recent colour.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IIpsecScreen>(
            "setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpsecScreen) {
            view.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
}
