/*
 * Sits between a presenter and the attached IIKEv2Screen views, so the presenter can make view
 * calls whether or not a view exists. Each method wraps its arguments in a ViewCommand and passes
 * it to mViewCommands.beforeApply so the command's strategy can queue it. It then forwards the
 * call to every view in mViews and calls afterApply. The inner command classes store those
 * arguments and repeat the same call in apply when Moxy restores queued commands to a view that
 * attaches later. The strategy class named in each command's constructor decides whether a command
 * is dropped after one run or kept as the newest of its kind.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel

/**
 * Implements the whole interface, including the methods inherited from
 * INewBaseFragmentWithSaveButtonScreen, so every call the presenter can make has a matching
 * command here.
 */
class `IIKEv2Screen$$State` : MvpViewState<IIKEv2Screen>(), IIKEv2Screen {
    /**
     * Every method below follows the same order: queue, deliver, clean up. Calling beforeApply
     * before the view check lets a call made while no view is attached still reach a view later.
     */
    override fun setActive(enabled: Boolean) {
        val viewCommand = SetActiveCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        // With no view attached the method returns before afterApply. The command stays queued and
        // is replayed to the next view that attaches.
        if (mViews == null || mViews.isEmpty())
            return

        // Each attached view gets the same call in turn. With two views, both receive
        // setActive(true) before afterApply runs once.
        for (view in mViews) {
            view.setActive(enabled)
        }

        // For this one-execution command, afterApply removes it from the queue, so a later
        // reattach does not repeat setActive.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This is a separate command from setActive, with its own flag. One-execution commands are
     * appended rather than replaced, so two calls made while detached both replay, in call order.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        val viewCommand = SetActiveEnabledCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setActiveEnabled(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * If this is called with false and then true while no view is attached, the view later
     * receives false and then true, because both commands stay queued.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        val viewCommand = SetMultiLoginEnabledCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setMultiLoginEnabled(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val viewCommand = SetClientNatEnabledCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setClientNatEnabled(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The address string passes through unchanged. Nothing on this path parses or validates it, so
     * an empty string reaches the view as it is.
     */
    override fun setPoolStartIp(address: String) {
        val viewCommand = SetPoolStartIpCommand(address)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setPoolStartIp(address)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The size arrives as text, not a number. The view receives exactly the string the presenter
     * built.
     */
    override fun setPoolSize(size: String) {
        val viewCommand = SetPoolSizeCommand(size)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setPoolSize(size)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setDnsServer(address: String) {
        val viewCommand = SetDnsServerCommand(address)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setDnsServer(address)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command keeps the UserModel reference it was given. Nothing here copies it, so replay
     * hands the view that same object.
     */
    override fun editUserAddress(user: UserModel) {
        val viewCommand = EditUserAddressCommand(user)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.editUserAddress(user)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Because this command runs once, a navigation request queued while detached is delivered to
     * the first view that attaches and then discarded. Later reattaches do not start the users
     * screen again.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val viewCommand = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.startUsersActivity(deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Uses AddToEndSingle. Calling setUsers with a 3-user list and then a 5-user list while
     * detached leaves only the 5-user command queued, so the view draws only the latest list.
     */
    override fun setUsers(users: List<UserModel>, addressVisible: Boolean) {
        val viewCommand = SetUsersCommand(users, addressVisible)
        mViewCommands.beforeApply(viewCommand)

        // Unlike the one-execution commands, this one stays in the queue after delivery too. Every
        // view that attaches later receives the list again.
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setUsers(users, addressVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments but is still kept in the queue, so each newly attached view has its
     * listeners set up again through replay.
     */
    override fun setListeners() {
        val viewCommand = SetListenersCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setListeners()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the newest selection value is kept queued, so a reattached view shows the last value
     * sent, not the history of values.
     */
    override fun setSelectOptimization(value: String) {
        val viewCommand = SetSelectOptimizationCommand(value)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setSelectOptimization(value)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Paired with setSelectOptimization. Both are kept, so a reattached view gets back both the
     * visibility flag and the selected value.
     */
    override fun setOptimizationVisibility(visible: Boolean) {
        val viewCommand = SetOptimizationVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setOptimizationVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This call is one-execution even though its neighbours are kept, so a dialog shown once is
     * not reopened when a view reattaches. selectedItem is passed through without any check
     * against items.size.
     */
    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        val viewCommand = ShowOptimizationDialogCommand(items, selectedItem)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showOptimizationDialog(items, selectedItem)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Kept with AddToEndSingle like the other state setters. Each reattached view receives the
     * most recent address.
     */
    override fun setUrl(address: String) {
        val viewCommand = SetUrlCommand(address)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setUrl(address)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This method is inherited from the save-button screen interface. Like every inherited method
     * in this class, its command is one-execution.
     */
    override fun onDataChanged() {
        val viewCommand = OnDataChangedCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.onDataChanged()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This call is queued independently of onDataChanged. If both are called while detached, they
     * replay in the order they were made.
     */
    override fun resetDataChangeState() {
        val viewCommand = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.resetDataChangeState()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Because the close command runs once, a close queued while detached reaches exactly one
     * attaching view and is then dropped.
     */
    override fun close() {
        val viewCommand = CloseCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The four showError overloads use four command classes, ShowErrorCommand through
     * ShowError3Command, because each needs different argument fields. All four use the tag
     * "showError".
     */
    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This overload has no arguments, so its command class has no fields. It still queues and
     * replays like the others.
     */
    override fun showError() {
        val viewCommand = ShowError2Command()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Two showToast overloads, one taking a resource id and one taking a string, map to
     * ShowToastCommand and ShowToast1Command.
     */
    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Loading commands are one-execution too. A showLoading followed by a hideLoading while
     * detached both replay, in that order, when a view attaches.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Analytics calls also go through the queue. An event logged while no view is attached is
     * delivered once, to the next view that attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val viewCommand = LogEventCommand(event)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The two copyToClipboard overloads differ only by toastMessageId. They are queued as two
     * separate command classes.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The Intent array is held by reference inside the command until it is delivered or replayed.
     */
    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each inner command stores the arguments of one call and, in apply, makes that same call on
     * the view it is given. The string argument is the command's tag, and the class argument is
     * its strategy.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIKEv2Screen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IIKEv2Screen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand. The 1 in the name only
     * separates the two overloads.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIKEv2Screen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the tag "logEvent" with LogEventCommand and also stores the extra Int value.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IIKEv2Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IIKEv2Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIKEv2Screen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IIKEv2Screen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIKEv2Screen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIKEv2Screen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The string-message counterpart of ShowToastCommand, with the same tag and the same
     * one-execution strategy.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showToast(resId)
        }
    }

    /**
     * The Throwable variant of showError. The error object is kept as given until apply passes it
     * to the view.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IIKEv2Screen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.close()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIKEv2Screen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand : ViewCommand<IIKEv2Screen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.onDataChanged()
        }
    }

    /**
     * Its strategy matches the setUrl annotation in the interface. It is one of five
     * AddToEndSingle commands here, along with SetOptimizationVisibilityCommand,
     * SetSelectOptimizationCommand, SetListenersCommand and SetUsersCommand.
     */
    inner class SetUrlCommand(val address: String) : ViewCommand<IIKEv2Screen>("setUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setUrl(address)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the kept commands around it, so replay shows a
     * pending dialog only once.
     */
    inner class ShowOptimizationDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IIKEv2Screen>("showOptimizationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.showOptimizationDialog(items, selectedItem)
        }
    }

    inner class SetOptimizationVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setOptimizationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setOptimizationVisibility(visible)
        }
    }

    inner class SetSelectOptimizationCommand(val value: String) : ViewCommand<IIKEv2Screen>("setSelectOptimization", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setSelectOptimization(value)
        }
    }

    inner class SetListenersCommand : ViewCommand<IIKEv2Screen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setListeners()
        }
    }

    /**
     * Holds the list and the addressVisible flag together, so a replayed list is always drawn with
     * the flag from the same call.
     */
    inner class SetUsersCommand(val users: List<UserModel>, val addressVisible: Boolean) : ViewCommand<IIKEv2Screen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setUsers(users, addressVisible)
        }
    }

    /**
     * Stores the DeviceModel for the navigation call, and apply forwards it unchanged.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IIKEv2Screen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.startUsersActivity(deviceModel)
        }
    }

    inner class EditUserAddressCommand(val user: UserModel) : ViewCommand<IIKEv2Screen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.editUserAddress(user)
        }
    }

    /**
     * The DNS, pool size and pool start address commands are all one-execution. They do not stay
     * queued after delivery, unlike setUrl.
     */
    inner class SetDnsServerCommand(val address: String) : ViewCommand<IIKEv2Screen>("setDnsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setDnsServer(address)
        }
    }

    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IIKEv2Screen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setPoolSize(size)
        }
    }

    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IIKEv2Screen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setPoolStartIp(address)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setClientNatEnabled(enabled)
        }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setActiveEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setActiveEnabled(enabled)
        }
    }

    /**
     * SetActiveCommand is the last of the command classes. Like SetActiveEnabledCommand it carries
     * one Boolean and is one-execution, so when both are queued they replay in call order.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv2Screen) {
            view.setActive(enabled)
        }
    }
}
