/*
 * Records each ICifsScreen call as a Moxy command and passes it to every attached view, so the
 * presenter can call the screen whether or not a view is attached. Each override follows one
 * pattern: build a command that holds the arguments, let viewCommands apply the command's strategy
 * to the shared queue, return early if no view is attached, call each view directly, then let the
 * strategy finish. The queue is what a view sees when it attaches later, because Moxy replays it
 * through each command's apply. The strategy class chosen for each command decides whether a call
 * is replayed once, on every attach, or never queued.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

import android.content.Intent
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this exact class name
class `ICifsScreen$$State` : MvpViewState<ICifsScreen>(), ICifsScreen {
    /**
     * One-execution command: if no view is attached when it is issued, it waits in the queue and
     * is delivered to the next view that attaches, after which it is dropped.
     */
    inner class SetActiveCommand(val enabled: Boolean)
        : ViewCommand<ICifsScreen>("setActive", OneExecutionStateStrategy::class.java) {
        /**
         * Used only when the queue is replayed to a view that attaches later; the live path in
         * setActive calls the views directly and does not go through apply.
         */
        override fun apply(screen: ICifsScreen) {
            screen.setActive(enabled)
        }
    }

    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        // Runs before any delivery so the strategy can add this command to the queue (for
        // one-execution strategies) even when no view is present.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued and reaches the
        // next view to attach, instead of being lost.
        if (hasNotView()) return
        // Every attached view gets the call, not only the first one.
        for (screen in views) {
            screen.setActive(enabled)
        }
        // For the one-execution strategy this removes the just-delivered command from the queue,
        // so a view that attaches later does not receive it a second time.
        viewCommands.afterApply(command)
    }
    /**
     * One-execution, so the users screen is started at most once per call: a view attaching after
     * delivery does not start it again.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel)
        : ViewCommand<ICifsScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startUsersActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: once delivered, the value is no longer in the queue, so a view that attaches
     * afterwards does not get this toggle state back from here.
     */
    inner class SetAutoMountEnabledCommand(val enabled: Boolean)
        : ViewCommand<ICifsScreen>("setAutoMountEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setAutoMountEnabled(enabled)
        }
    }

    override fun setAutoMountEnabled(enabled: Boolean) {
        val command = SetAutoMountEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setAutoMountEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-execution delivery as the other toggles; a later view gets the value only if the
     * presenter calls again.
     */
    inner class SetAnonymousAccessEnabledCommand(val enabled: Boolean)
        : ViewCommand<ICifsScreen>("setAnonymousAccessEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setAnonymousAccessEnabled(enabled)
        }
    }

    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        val command = SetAnonymousAccessEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setAnonymousAccessEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the name is delivered once and is not replayed to a view that attaches
     * after that.
     */
    inner class SetServerNameCommand(val name: String)
        : ViewCommand<ICifsScreen>("setServerName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setServerName(name)
        }
    }

    override fun setServerName(name: String) {
        val command = SetServerNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setServerName(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once like setServerName; the two names travel as separate commands and are not
     * kept together in the queue.
     */
    inner class SetWorkingGroupNameCommand(val name: String)
        : ViewCommand<ICifsScreen>("setWorkingGroupName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setWorkingGroupName(name)
        }
    }

    override fun setWorkingGroupName(name: String) {
        val command = SetWorkingGroupNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setWorkingGroupName(name)
        }
        viewCommands.afterApply(command)
    }
    /**
     * AddToEndSingle strategy: each call removes any earlier SetUsersCommand from the queue and
     * appends this one, so an attaching view receives only the latest list. Example: setUsers(a)
     * then setUsers(b) with no view attached leaves only b queued.
     */
    inner class SetUsersCommand(val users: List<RouterUserInfo>)
        : ViewCommand<ICifsScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setUsers(users)
        }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setUsers(users)
        }
        // With AddToEndSingle this leaves the command in the queue, so the list is replayed to
        // every view that attaches later, not just once.
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike setUsers, so the list can be replayed to a new view while this
     * visibility flag is not.
     */
    inner class SetUsersVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ICifsScreen>("setUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setUsersVisibility(isVisible)
        }
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        val command = SetUsersVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setUsersVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetManageUsersVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ICifsScreen>("setManageUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setManageUsersVisibility(isVisible)
        }
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        val command = SetManageUsersVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setManageUsersVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments but is still queued with AddToEndSingle, so each newly attached view gets
     * the call replayed exactly once, never stacked copies.
     */
    inner class SetListenersCommand
        : ViewCommand<ICifsScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setListeners()
        }
    }

    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setListeners()
        }
        viewCommands.afterApply(command)
    }
    /**
     * One-execution, so the dialog is not reopened when a view reattaches after it has been shown.
     */
    inner class ShowStorageDialogCommand(val deviceModel: DeviceModel)
        : ViewCommand<ICifsScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showStorageDialog(deviceModel)
        }
    }

    override fun showStorageDialog(deviceModel: DeviceModel) {
        val command = ShowStorageDialogCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showStorageDialog(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The share list and the LsModel are stored and replayed together; a newer call replaces both
     * at once, so a view never gets a list paired with an older LsModel.
     */
    inner class ShowSharesCommand(val list: List<ShareModel>, val ls: LsModel)
        : ViewCommand<ICifsScreen>("showShares", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showShares(list, ls)
        }
    }

    override fun showShares(list: List<ShareModel>, ls: LsModel) {
        val command = ShowSharesCommand(list, ls)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showShares(list, ls)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is kept: calling with true and then false leaves just the false command
     * queued for a view that attaches later.
     */
    inner class SetResourcesNotSelectedInfoVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ICifsScreen>("setResourcesNotSelectedInfoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setResourcesNotSelectedInfoVisibility(isVisible)
        }
    }

    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        val command = SetResourcesNotSelectedInfoVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setResourcesNotSelectedInfoVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once; the Int is passed through unchanged to the view.
     */
    inner class ShowActiveErrorCommand(val errorResourceToShown: Int)
        : ViewCommand<ICifsScreen>("showActiveError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showActiveError(errorResourceToShown)
        }
    }

    override fun showActiveError(errorResourceToShown: Int) {
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showActiveError(errorResourceToShown)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle removes only commands of this same class, so this one and
     * ResetDataChangeStateCommand can both sit in the queue, replayed in the order of their last
     * calls. Example: onDataChanged, resetDataChangeState, onDataChanged leaves the queue as
     * reset, then onDataChanged.
     */
    inner class OnDataChangedCommand : ViewCommand<ICifsScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after delivery and not removed by any other command shown here, so every
     * view that attaches later receives this alert again.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<ICifsScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showDataNotSavedAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue like the other AddToEndSingle commands, so it is replayed to each later
     * attached view, in the order of its last call relative to them.
     */
    inner class OnSaveCancelCommand : ViewCommand<ICifsScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.onSaveCancel()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.onSaveCancel()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Separate class from OnDataChangedCommand, so calling this does not remove a queued
     * onDataChanged; order in the queue decides which one a new view sees last.
     */
    inner class ResetDataChangeStateCommand : ViewCommand<ICifsScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.resetDataChangeState()
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.resetDataChangeState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so a view that attaches after close was delivered is not closed again on
     * attach.
     */
    inner class CloseCommand : ViewCommand<ICifsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each need their own command class, because inner classes in one
     * scope cannot share a name, while all four use the tag showError; each is delivered once.
     */
    inner class ShowErrorCommand(val message: String)
        : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the resource id overload of showError and goes through the same one-time queue
     * handling as the String form.
     */
    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No-argument showError; still queued if no view is attached and delivered once to the next
     * view.
     */
    inner class ShowError2Command
        : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable until delivery, so a queued error keeps its object until a view attaches
     * and receives it.
     */
    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads are distinct classes that share the tag showToast; both are
     * delivered once.
     */
    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<ICifsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<ICifsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once; a snackbar is not shown again to a view that attaches later.
     */
    inner class ShowSnackBarCommand(val msg: String)
        : ViewCommand<ICifsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike showLoading below, so it is not replayed to a view that attaches after
     * it was delivered.
     */
    inner class ShowLoadingAnywayCommand
        : ViewCommand<ICifsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest title stays queued and is replayed to each view that attaches later.
     */
    inner class ShowTitleCommand(val title: String)
        : ViewCommand<ICifsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so neither removes the
     * other; a new view replays both in the order of their last calls. Example: showLoading then
     * hideLoading ends hidden, but a further showLoading reorders the queue to hide, then show,
     * and the view ends up loading.
     */
    inner class ShowLoadingCommand
        : ViewCommand<ICifsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with ShowLoadingCommand; see that command for how their order in the queue decides
     * the final state.
     */
    inner class HideLoadingCommand
        : ViewCommand<ICifsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never adds the command to the queue, so an event logged while no view is
     * attached is dropped and is never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT)
        : ViewCommand<ICifsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as LogEventCommand; the value travels with the event only on live
     * delivery.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int)
        : ViewCommand<ICifsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so the dialog does not reappear when a view reattaches.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String)
        : ViewCommand<ICifsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the URL is opened only by the views attached at the time of the call or by
     * the first view to attach afterwards.
     */
    inner class OpenUrlCommand(val url: String)
        : ViewCommand<ICifsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads share the tag copyToClipboard; this one carries only the
     * label and text.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<ICifsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Adds a toast message id to the copy; delivered once like the shorter overload.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<ICifsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Intent array until delivery; delivered once, so the activities are not started
     * again when a view reattaches.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<ICifsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the activity is started once per call and not again when a view attaches
     * later.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<ICifsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: only the most recent colour resource stays queued and is applied to each
     * view that attaches later.
     */
    inner class SetStatusBarColorCommand(val resId: Int)
        : ViewCommand<ICifsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ICifsScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
}
