/*
 * Buffers calls made on the PPTP screen view so they reach views attached later as well as those
 * attached now. Every IPptpScreen method wraps its arguments in a ViewCommand, hands it to
 * mViewCommands.beforeApply, forwards the call to each attached view in mViews, and only then
 * calls afterApply. The strategy each command names decides what stays queued.
 * OneExecutionStateStrategy commands are replayed once to the next view and then dropped.
 * AddToEndSingleStrategy commands replace an earlier command of the same class and stay queued for
 * every later attach. The inner command classes hold the arguments and repeat the call through
 * apply.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel

/**
 * mViewCommands and mViews come from MvpViewState, and this class adds one forwarding method and
 * one command class per view method. A new IPptpScreen method needs both a matching override here
 * and a command class whose strategy matches the one the interface declares for it.
 */
class `IPptpScreen$$State` : MvpViewState<IPptpScreen>(), IPptpScreen {
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        // beforeApply must run first so the strategy can queue the command, and drop older ones,
        // before any view sees the call. With no view attached, the command stays queued and is
        // applied through apply once a view attaches.
        mViewCommands.beforeApply(command)
        // takeIf turns an empty list into null, so when mViews is null or empty neither the views
        // nor afterApply run. For example, a startUsersActivity call made while the fragment is
        // detached is held and started on reattach instead of being lost.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.startUsersActivity(deviceModel) }
            // afterApply runs only after every attached view got the call. For this one-shot
            // strategy it removes the command, so a later attach does not open the users screen a
            // second time.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Because this uses the one-shot strategy, the toggle value reaches only the views attached
     * now, or the first view attached next. A view recreated afterwards gets no replay of it.
     */
    override fun setMultiLoginEnabled(value: Boolean) {
        val command = SetMultiLoginEnabledCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setMultiLoginEnabled(value) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setEncryptEnabled(value: Boolean) {
        val command = SetEncryptEnabledCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setEncryptEnabled(value) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setClientNatEnabled(value: Boolean) {
        val command = SetClientNatEnabledCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setClientNatEnabled(value) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * setPoolStartIp and setPoolSize pass their strings through unchanged; nothing here parses or
     * checks the address or the size.
     */
    override fun setPoolStartIp(value: String) {
        val command = SetPoolStartIpCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setPoolStartIp(value) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setPoolSize(value: String) {
        val command = SetPoolSizeCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setPoolSize(value) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the same UserModel reference until it is applied, so changes made to that
     * object before a delayed replay are seen when the replay runs.
     */
    override fun editUserAddress(user: UserModel) {
        val command = EditUserAddressCommand(user)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.editUserAddress(user) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Showing the dialog is one-shot, so attaching a new view after it was shown does not reopen
     * it from this queue. selectedItem is forwarded with no range check against interfaceList.
     */
    override fun showSelectIFaceDialog(interfaceList: List<String>, selectedItem: Int) {
        val command = ShowSelectIFaceDialogCommand(interfaceList, selectedItem)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showSelectIFaceDialog(interfaceList, selectedItem) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept queued under AddToEndSingleStrategy, where a second call replaces the first. For
     * example, two calls with different interface names in a row leave only the second to replay
     * to a view attached later.
     */
    override fun setSelectIFace(value: String) {
        val command = SetSelectIFaceCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setSelectIFace(value) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Also kept and replaced, so only the latest user list and flag are replayed to a new view.
     * The list itself is not copied, so later changes to it are seen on replay.
     */
    override fun setUsers(users: List<UserModel>, hasAddressesFullInfo: Boolean) {
        val command = SetUsersCommand(users, hasAddressesFullInfo)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setUsers(users, hasAddressesFullInfo) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * setListeners stays queued, so every newly attached view gets its listeners wired again. Only
     * one command is kept, however many calls are made.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setListeners() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * onDataChanged and resetDataChangeState are both one-shot. If both are called while no view
     * is attached, they are replayed in the order they were called.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.onDataChanged() }
            mViewCommands.afterApply(command)
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.resetDataChangeState() }
            mViewCommands.afterApply(command)
        }
    }

    override fun setActive(value: Boolean) {
        val command = SetActiveCommand(value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.setActive(value) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * close, like the error, toast and loading calls below, is one-shot: it is queued while no
     * view is attached, run on the next attach, then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.close() }
            mViewCommands.afterApply(command)
        }
    }
    /**
     * Each showError overload gets its own command class (ShowErrorCommand through
     * ShowError3Command) because the overloads take different arguments. All of them share the tag
     * showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showError(message) }
            mViewCommands.afterApply(command)
        }
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showError(resourceId) }
            mViewCommands.afterApply(command)
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showError() }
            mViewCommands.afterApply(command)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showError(error) }
            mViewCommands.afterApply(command)
        }
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showToast(resId) }
            mViewCommands.afterApply(command)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showToast(msg) }
            mViewCommands.afterApply(command)
        }
    }
    /**
     * showLoadingAnyway and showLoading are separate commands. If showLoading and hideLoading are
     * both queued while no view is attached, they replay in call order, so the later call wins on
     * screen.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showLoadingAnyway() }
            mViewCommands.afterApply(command)
        }
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showTitle(title) }
            mViewCommands.afterApply(command)
        }
    }
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.showLoading() }
            mViewCommands.afterApply(command)
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.hideLoading() }
            mViewCommands.afterApply(command)
        }
    }
    /**
     * Analytics events go through the same queue, so an event logged while no view is attached
     * reaches a view only when one attaches, not at call time.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.logEvent(event) }
            mViewCommands.afterApply(command)
        }
    }
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.logEvent(event, value) }
            mViewCommands.afterApply(command)
        }
    }
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.openUrl(url) }
            mViewCommands.afterApply(command)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.copyToClipboard(label, copiedText) }
            mViewCommands.afterApply(command)
        }
    }
    /**
     * The three-argument copyToClipboard maps to CopyToClipboard1Command, and the two-argument one
     * maps to CopyToClipboardCommand.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
            mViewCommands.afterApply(command)
        }
    }
    /**
     * The intents array is stored by reference in the command, not copied, until it is applied.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.startActivities(intents) }
            mViewCommands.afterApply(command)
        }
    }
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { it.startActivity(intent) }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * Each command's apply repeats the original call on one view. The strategy queue calls it when
     * replaying to a newly attached view.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IPptpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.startActivity(intent) }
    }


    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IPptpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.startActivities(intents) }
    }


    /**
     * The string passed to ViewCommand is a tag. Overloads such as the two copyToClipboard
     * commands share one tag and differ only by class.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IPptpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.copyToClipboard(label, copiedText, toastMessageId) }
    }


    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IPptpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.copyToClipboard(label, copiedText) }
    }


    inner class OpenUrlCommand(val url: String) : ViewCommand<IPptpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.openUrl(url) }
    }


    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IPptpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.logEvent(event, value) }
    }


    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IPptpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.logEvent(event) }
    }


    inner class HideLoadingCommand : ViewCommand<IPptpScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.hideLoading() }
    }


    inner class ShowLoadingCommand : ViewCommand<IPptpScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showLoading() }
    }


    inner class ShowTitleCommand(val title: String) : ViewCommand<IPptpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showTitle(title) }
    }


    inner class ShowLoadingAnywayCommand : ViewCommand<IPptpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showLoadingAnyway() }
    }


    inner class ShowToast1Command(val msg: String) : ViewCommand<IPptpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showToast(msg) }
    }


    inner class ShowToastCommand(val resId: Int) : ViewCommand<IPptpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showToast(resId) }
    }


    inner class ShowError3Command(val error: Throwable) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showError(error) }
    }


    inner class ShowError2Command : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showError() }
    }


    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showError(resourceId) }
    }


    inner class ShowErrorCommand(val message: String) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showError(message) }
    }

    inner class CloseCommand : ViewCommand<IPptpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.close() }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IPptpScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.resetDataChangeState() }
    }

    inner class OnDataChangedCommand : ViewCommand<IPptpScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.onDataChanged() }
    }

    /**
     * This is one of three commands, with SetUsersCommand and SetSelectIFaceCommand, that use
     * AddToEndSingleStrategy, matching the method annotations in IPptpScreen.
     */
    inner class SetListenersCommand : ViewCommand<IPptpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setListeners() }
    }

    /**
     * addressVisible holds the hasAddressesFullInfo argument from setUsers and is passed back as
     * the second setUsers argument.
     */
    inner class SetUsersCommand(val users: List<UserModel>, val addressVisible: Boolean) : ViewCommand<IPptpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setUsers(users, addressVisible) }
    }

    inner class SetSelectIFaceCommand(val value: String) : ViewCommand<IPptpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setSelectIFace(value) }
    }

    /**
     * items holds interfaceList, and selectedItem is kept alongside it unchanged.
     */
    inner class ShowSelectIFaceDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IPptpScreen>("showSelectIFaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.showSelectIFaceDialog(items, selectedItem) }
    }

    inner class EditUserAddressCommand(val user: UserModel) : ViewCommand<IPptpScreen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.editUserAddress(user) }
    }

    /**
     * size and address hold the raw strings given to setPoolSize and setPoolStartIp.
     */
    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IPptpScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setPoolSize(size) }
    }

    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IPptpScreen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setPoolStartIp(address) }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setClientNatEnabled(enabled) }
    }

    inner class SetEncryptEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setEncryptEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setEncryptEnabled(enabled) }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setMultiLoginEnabled(enabled) }
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IPptpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.startUsersActivity(deviceModel) }
    }

    /**
     * enabled holds the value passed to setActive and is replayed once like the other toggles.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IPptpScreen) { viewState.setActive(enabled) }
    }


}
