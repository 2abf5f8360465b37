/*
 * Implements the PPTP screen contract on behalf of the presenter by wrapping each call in a
 * command object and passing it through Moxy's command queue before and after delivering it to the
 * attached views. Each command's strategy decides whether it stays queued. Latest-value commands
 * are replayed when a view attaches again. One-shot commands stay queued only until one delivery.
 * Skip-strategy commands are never queued. Every method follows the same four steps: build the
 * command, let the queue apply its strategy, return early if no view is attached, otherwise call
 * every view and let the queue finish the strategy.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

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
 * Moxy's view state stands in for the real screen. The presenter talks to this object, and the
 * object forwards to the views in its views set while keeping the queue that restores a recreated
 * screen.
 */
class `IPptpScreen$$State` : MvpViewState<IPptpScreen>(), IPptpScreen {
    /**
     * Example: if the presenter calls setActive(true) while the fragment is detached, the command
     * is queued and the method returns. When a view attaches later, Moxy replays the command, and
     * its one-shot strategy then removes it. If a view is attached, the view gets the call at once
     * and the command is removed after delivery.
     */
    override fun setActive(enabled: Boolean) {
        val viewCommand = SetActiveCommand(enabled)
        // The strategy acts before delivery. Latest-value strategies first drop any earlier
        // command of the same class. The one-shot strategy appends the command. The skip strategy
        // does not queue it at all.
        viewCommands.beforeApply(viewCommand)

        // The early return skips afterApply, so a one-shot command raised with no view stays
        // queued and is delivered on the next attach. Moving this check after afterApply would
        // lose such commands.
        if (hasNotView()) return

        // Each attached view gets the same arguments. With more than one view, all of them receive
        // it.
        for (view in views) {
            view.setActive(enabled)
        }
        // For one-shot commands this removes the entry that was just delivered, so a later
        // reattach does not repeat it. Latest-value commands stay queued.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the argument captured at call time so Moxy can replay the same call on a view that
     * attaches later. The first constructor argument is the tag Moxy reports for it.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setActive(enabled)
        }
    }

    /**
     * Navigation is one-shot. If no view is attached it waits in the queue and runs on the next
     * attach, at most once.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val viewCommand = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.startUsersActivity(deviceModel)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IPptpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.startUsersActivity(deviceModel)
        }
    }

    /**
     * The three option toggles below use the same one-shot pattern. Once delivered, they are not
     * replayed to a recreated view, so restoring those switches is left to the view's own state.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        val viewCommand = SetMultiLoginEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setMultiLoginEnabled(enabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setMultiLoginEnabled(enabled)
        }
    }

    override fun setEncryptEnabled(enabled: Boolean) {
        val viewCommand = SetEncryptEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setEncryptEnabled(enabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetEncryptEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setEncryptEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setEncryptEnabled(enabled)
        }
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val viewCommand = SetClientNatEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setClientNatEnabled(enabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IPptpScreen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setClientNatEnabled(enabled)
        }
    }

    /**
     * Pool start address and pool size are passed as display strings and are one-shot. A view
     * attached after delivery does not receive them again from this queue.
     */
    override fun setPoolStartIp(address: String) {
        val viewCommand = SetPoolStartIpCommand(address)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setPoolStartIp(address)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IPptpScreen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setPoolStartIp(address)
        }
    }

    override fun setPoolSize(size: String) {
        val viewCommand = SetPoolSizeCommand(size)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setPoolSize(size)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IPptpScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setPoolSize(size)
        }
    }

    /**
     * The command keeps these three argument references and hands the same instances to the view,
     * whether the call is delivered now or replayed later.
     */
    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        val viewCommand = EditUserAddressCommand(user, busyIpList, ipPool)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.editUserAddress(user, busyIpList, ipPool)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so the edit request reaches the first attached view only once, even if the screen
     * is recreated afterwards.
     */
    inner class EditUserAddressCommand(val user: UserModel, val busyIpList: List<String>, val ipPool: PoolRange) : ViewCommand<IPptpScreen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.editUserAddress(user, busyIpList, ipPool)
        }
    }

    /**
     * The dialog request is one-shot. selectedItem is passed through unchanged for the view to
     * match against items.
     */
    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        val viewCommand = ShowSelectIFaceDialogCommand(items, selectedItem)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectIFaceDialog(items, selectedItem)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSelectIFaceDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IPptpScreen>("showSelectIFaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showSelectIFaceDialog(items, selectedItem)
        }
    }

    /**
     * Latest-value strategy: if this is called with two different values, only the second remains
     * queued, so a recreated view shows the last interface chosen.
     */
    override fun setSelectIFace(value: String) {
        val viewCommand = SetSelectIFaceCommand(value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setSelectIFace(value)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Its class identifies it for replacement, so only one SetSelectIFaceCommand is ever held in
     * the queue.
     */
    inner class SetSelectIFaceCommand(val value: String) : ViewCommand<IPptpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setSelectIFace(value)
        }
    }

    /**
     * Replacing the queued command on each call means a reattached view receives only the most
     * recent list, not every list sent before.
     */
    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        val viewCommand = SetUsersCommand(users)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setUsers(users)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetUsersCommand(val users: List<UsersAdapter.UserForShown>) : ViewCommand<IPptpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setUsers(users)
        }
    }

    /**
     * setListeners stays queued after delivery. Every view that attaches, including a recreated
     * one, therefore gets it replayed once.
     */
    override fun setListeners() {
        val viewCommand = SetListenersCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setListeners()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetListenersCommand() : ViewCommand<IPptpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setListeners()
        }
    }

    /**
     * The error is passed as a resource id and shown once. It is not replayed after recreation.
     */
    override fun showActiveError(errorResourceToShown: Int) {
        val viewCommand = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showActiveError(errorResourceToShown)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowActiveErrorCommand(val errorResourceToShown: Int) : ViewCommand<IPptpScreen>("showActiveError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showActiveError(errorResourceToShown)
        }
    }

    /**
     * The change and cancel notifications from the save-button screen contract use the
     * latest-value strategy. The most recent of each is replayed whenever a view attaches.
     */
    override fun onDataChanged() {
        val viewCommand = OnDataChangedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class OnDataChangedCommand : ViewCommand<IPptpScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.onDataChanged()
        }
    }

    /**
     * Because this alert is kept in the queue rather than dropped after delivery, a view that
     * attaches again receives the alert call again.
     */
    override fun showDataNotSavedAlert() {
        val viewCommand = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showDataNotSavedAlert()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowDataNotSavedAlertCommand : ViewCommand<IPptpScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showDataNotSavedAlert()
        }
    }

    override fun onSaveCancel() {
        val viewCommand = OnSaveCancelCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSaveCancel()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSaveCancelCommand : ViewCommand<IPptpScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.onSaveCancel()
        }
    }

    override fun resetDataChangeState() {
        val viewCommand = ResetDataChangeStateCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.resetDataChangeState()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IPptpScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.resetDataChangeState()
        }
    }

    /**
     * Closing is one-shot. If no view is attached, it waits and closes the next view that
     * attaches.
     */
    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class CloseCommand : ViewCommand<IPptpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.close()
        }
    }

    /**
     * The four showError overloads share the tag showError but use separate command classes,
     * numbered to keep them apart. All four are one-shot.
     */
    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showError(resourceId)
        }
    }

    override fun showError() {
        val viewCommand = ShowError2Command()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowError2Command : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showError()
        }
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IPptpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showError(error)
        }
    }

    /**
     * Both toast overloads are one-shot and share the showToast tag, one taking a resource id and
     * one a text.
     */
    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IPptpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IPptpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val viewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IPptpScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showSnackBar(msg)
        }
    }

    /**
     * One-shot, unlike showLoading, so it is not part of the state restored on reattach.
     */
    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IPptpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The title is kept as latest value, so a recreated view gets the last title set.
     */
    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IPptpScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different classes, so each can stay queued alongside the
     * other. For example, the calls show, hide, show leave the queue as [HideLoading,
     * ShowLoading], and replay ends on the loading state.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoadingCommand : ViewCommand<IPptpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showLoading()
        }
    }

    /**
     * Calling this removes only an earlier HideLoadingCommand, not a queued ShowLoadingCommand.
     * The replay order between the two decides what a reattached view shows.
     */
    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class HideLoadingCommand : ViewCommand<IPptpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.hideLoading()
        }
    }

    /**
     * The skip strategy never queues the command. With no view attached the event is simply
     * dropped, and it is never replayed, so a recreated screen does not log it twice.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val viewCommand = LogEventCommand(event)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Because nothing is queued, beforeApply and afterApply leave the queue unchanged for this
     * command.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IPptpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same dropping rule as the single-argument form, with the extra value passed along unchanged.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IPptpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.logEvent(event, value)
        }
    }

    /**
     * The info dialog is one-shot, so a dismissed dialog is not reopened on reattach once it has
     * been delivered.
     */
    override fun showInfoDialog(title: String, info: String) {
        val viewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IPptpScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * The link is opened once by the first view to receive it and is not replayed.
     */
    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IPptpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Both clipboard overloads are one-shot and share the copyToClipboard tag. The second overload
     * also passes a message resource id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IPptpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IPptpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command holds the same array instance until delivery, so any change to that array before
     * a view attaches is seen by the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IPptpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IPptpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * Latest-value strategy: a recreated view gets the last status bar color set.
     */
    override fun setStatusBarColor(resId: Int) {
        val viewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IPptpScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPptpScreen) {
            view.setStatusBarColor(resId)
        }
    }

}
