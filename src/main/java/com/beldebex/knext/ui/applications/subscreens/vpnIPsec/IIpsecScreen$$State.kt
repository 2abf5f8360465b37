/*
 * Records every call made on the IPsec screen as a ViewCommand, then either forwards it at once to
 * each attached view or keeps it in the inherited command queue for views that attach later. Each
 * interface method follows the same path: it builds a command holding the arguments, lets
 * mViewCommands.beforeApply run that command's strategy on the queue, calls the method on every
 * view in mViews, and then lets afterApply run the strategy again. Each inner command class
 * carries the arguments, a tag and a strategy class, and its apply replays the call on one view
 * when the base class restores state. OneExecutionStateStrategy commands are delivered once, while
 * AddToEndSingleStrategy commands stay queued so that reattached views get the latest value.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel

/**
 * Implements IIpsecScreen so that the presenter can hold this object in place of a real view.
 * mViews and mViewCommands come from MvpViewState, and every method below shares them.
 */
class `IIpsecScreen$$State` : MvpViewState<IIpsecScreen>(), IIpsecScreen {
    /**
     * Example with no view attached: setActive(true) then setActive(false) leaves both commands
     * queued because afterApply is skipped. When a view attaches, they replay in call order, the
     * view ends with false, and each command is then dropped from the queue.
     */
    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        // beforeApply must run before any view is touched. For OneExecutionStateStrategy it
        // appends the command to the queue, so the call is remembered even if no view is attached
        // yet.
        mViewCommands.beforeApply(command)

        // With no attached view, both the loop and afterApply are skipped. A command that
        // beforeApply queued therefore stays in the queue until a view attaches and state is
        // restored.
        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setActive(enabled)
            }
            // afterApply runs once, after every attached view has had the call. For
            // OneExecutionStateStrategy it removes the command from the queue, so a view attaching
            // later does not receive it a second time.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the same one-shot path as setActive. The flag reaches a later view only if no view was
     * attached when it was sent.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        val command = SetActiveEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setActiveEnabled(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The DeviceModel travels inside the command. If a view was attached, the start runs now and
     * is not repeated when a view reattaches. If none was attached, the start runs once, on the
     * first view that attaches.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.startUsersActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The psk string stays in the queued command only until it is delivered. After delivery it is
     * removed, so a view recreated later does not get it back from this state.
     */
    override fun setPsk(psk: String) {
        val command = SetPskCommand(psk)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setPsk(psk)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot like the other setters. Two calls made with no view attached both replay in order,
     * and the second value is the one the view is left with.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        val command = SetMultiLoginEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setMultiLoginEnabled(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same delivery rule as setMultiLoginEnabled: each call is delivered once and then removed.
     */
    override fun setClientNatEnabled(enabled: Boolean) {
        val command = SetClientNatEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setClientNatEnabled(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The start address is passed as a raw string, with no parsing or range check at this layer.
     */
    override fun setPoolStartIp(address: String) {
        val command = SetPoolStartIpCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setPoolStartIp(address)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * size arrives as a String and is forwarded as given. Any conversion or validation has to
     * happen in the view or the presenter.
     */
    override fun setPoolSize(size: String) {
        val command = SetPoolSizeCommand(size)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setPoolSize(size)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Forwarded as a raw string, one-shot, in the same way as the pool values above.
     */
    override fun setDnsServer(address: String) {
        val command = SetDnsServerCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setDnsServer(address)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The UserModel is handed to every attached view. The edit request is not replayed to a view
     * that attaches after delivery.
     */
    override fun editUserAddress(user: UserModel) {
        val command = EditUserAddressCommand(user)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.editUserAddress(user)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy replaces an older queued setSelectOptimization in beforeApply and
     * keeps the new one after afterApply. Example: "a" then "b" with no view attached leaves only
     * "b", and every view that attaches later receives "b".
     */
    override fun setSelectOptimization(value: String) {
        val command = SetSelectOptimizationCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setSelectOptimization(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept in the queue like setSelectOptimization, so a recreated view gets the last visibility
     * again rather than a sequence of toggles.
     */
    override fun setOptimizationVisibility(visible: Boolean) {
        val command = SetOptimizationVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setOptimizationVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * selectedItem is forwarded without any check that it is a valid index into items. Being
     * one-shot, the dialog is not reopened on a view that attaches after it was shown.
     */
    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        val command = ShowOptimizationDialogCommand(items, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showOptimizationDialog(items, selectedItem)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest setUsers stays queued, so any view that attaches or reattaches receives the
     * most recent users list together with its addressVisible flag. Earlier lists are never
     * replayed.
     */
    override fun setUsers(users: List<UserModel>, addressVisible: Boolean) {
        val command = SetUsersCommand(users, addressVisible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setUsers(users, addressVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Because this command remains in the queue, setListeners is applied again to each view during
     * state restore. A recreated view therefore gets its listeners bound without the presenter
     * calling this again.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.setListeners()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * onDataChanged and resetDataChangeState are separate one-shot commands. If both are sent with
     * no view attached, they replay in the order they were called.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.onDataChanged()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.resetDataChangeState()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so close is delivered to the views attached now, or else to the first view that
     * attaches. It is never repeated after that.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads map to ShowErrorCommand through ShowError3Command. The numbered
     * class names keep the commands distinct even though all four share the tag "showError".
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries a resource id instead of text. Delivery and removal follow the one-shot rule.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * No argument to store. Each call still queues its own command instance when no view is
     * attached.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is held in the command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two showToast overloads use ShowToastCommand and ShowToast1Command, which share the
     * "showToast" tag. A toast requested with no view attached appears once, on the next view that
     * attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued and removed like any other one-shot command.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading are separate one-shot commands. A show followed by a hide with
     * no view attached is queued as two entries and replayed in that order; the two do not cancel
     * out.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Analytics events pass through the view state as well. An event sent with no view attached is
     * logged when a view attaches, and after delivery it is not logged again.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot handling, with the extra Int value stored next to the event.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two copyToClipboard overloads differ only by toastMessageId. Each has its own command
     * class under the shared "copyToClipboard" tag.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The whole intents array is held in one command, so the views receive it in a single
     * startActivities call.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the activity is started once, on the views attached now or on the first view that
     * attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (item in mViews) {
                item.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The tag and the strategy class given to ViewCommand decide how the queue treats this
     * command. apply is what state restore calls for one view.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IIpsecScreen>(
            "setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setActive(enabled)
        }
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecScreen>(
            "setActiveEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setActiveEnabled(enabled)
        }
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IIpsecScreen>(
            "startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * Holds psk until delivery. OneExecutionStateStrategy removes it from the queue afterwards.
     */
    inner class SetPskCommand(val psk: String) : ViewCommand<IIpsecScreen>(
            "setPsk", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setPsk(psk)
        }
    }


    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecScreen>(
            "setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecScreen>(
            "setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setClientNatEnabled(enabled)
        }
    }

    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IIpsecScreen>(
            "setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setPoolStartIp(address)
        }
    }

    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IIpsecScreen>(
            "setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setPoolSize(size)
        }
    }

    inner class SetDnsServerCommand(val address: String) : ViewCommand<IIpsecScreen>(
            "setDnsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setDnsServer(address)
        }
    }

    inner class EditUserAddressCommand(val user: UserModel) : ViewCommand<IIpsecScreen>(
            "editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.editUserAddress(user)
        }
    }

    /**
     * One of four commands built with AddToEndSingleStrategy. The strategy swaps out the older
     * queued instance and keeps this one for every later attach.
     */
    inner class SetSelectOptimizationCommand(val value: String) : ViewCommand<IIpsecScreen>(
            "setSelectOptimization", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setSelectOptimization(value)
        }
    }

    /**
     * Also AddToEndSingleStrategy, which matches the setOptimizationVisibility annotation in
     * IIpsecScreen.
     */
    inner class SetOptimizationVisibilityCommand(val visible: Boolean) : ViewCommand<IIpsecScreen>(
            "setOptimizationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setOptimizationVisibility(visible)
        }
    }

    /**
     * items and selectedItem are kept together, so a replay shows the same list and selection that
     * were sent.
     */
    inner class ShowOptimizationDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IIpsecScreen>(
            "showOptimizationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showOptimizationDialog(items, selectedItem)
        }
    }

    /**
     * AddToEndSingleStrategy, so only the latest users list and addressVisible flag survive in the
     * queue.
     */
    inner class SetUsersCommand(val users: List<UserModel>, val addressVisible: Boolean) : ViewCommand<IIpsecScreen>(
            "setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setUsers(users, addressVisible)
        }
    }

    /**
     * AddToEndSingleStrategy with no fields. Keeping it queued is what makes each attaching view
     * receive setListeners.
     */
    inner class SetListenersCommand : ViewCommand<IIpsecScreen>(
            "setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.setListeners()
        }
    }

    inner class OnDataChangedCommand : ViewCommand<IIpsecScreen>(
            "onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.onDataChanged()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIpsecScreen>(
            "resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.resetDataChangeState()
        }
    }

    inner class CloseCommand : ViewCommand<IIpsecScreen>(
            "close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.close()
        }
    }

    /**
     * All four showError commands use the same tag. Each instance is still queued and removed on
     * its own under OneExecutionStateStrategy.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIpsecScreen>(
            "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showError(error)
        }
    }

    /**
     * Like showError, the two showToast commands differ by class and by stored argument, not by
     * tag.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIpsecScreen>(
            "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIpsecScreen>(
            "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIpsecScreen>(
            "showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIpsecScreen>(
            "showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IIpsecScreen>(
            "showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIpsecScreen>(
            "hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IIpsecScreen>(
            "logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Stores the event and the value together, so a replayed log keeps the same pair.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IIpsecScreen>(
            "logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIpsecScreen>(
            "openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIpsecScreen>(
            "copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIpsecScreen>(
            "copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Keeps the intents array reference and passes it unchanged to startActivities on replay.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IIpsecScreen>(
            "startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Last one-shot command; replay starts the stored intent on one view.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIpsecScreen>(
            "startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpsecScreen) {
            screen.startActivity(intent)
        }
    }

}
