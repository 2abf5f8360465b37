/*
 * Records and forwards every call made on the IPsec L2TP screen view, so that a view that attaches
 * later, or reattaches after being recreated, can be brought up to date. Each method wraps its
 * arguments in a command object and lets that command's strategy update the shared viewCommands
 * queue. It then invokes the same method on every attached view and lets the strategy finish its
 * bookkeeping. The inner command classes carry the arguments, a tag and a strategy class, and they
 * replay the call through apply when the queue is restored onto a view. One-execution commands
 * last only until they are delivered once, add-to-end-single commands keep just their newest
 * instance, and skip commands are never stored.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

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
 * Extends MvpViewState, which owns the views set of currently attached views and the viewCommands
 * queue used both here and during restoration. Because the class implements IIpsecL2tpScreen
 * itself, it overrides every method of that interface, including the inherited ones. Each override
 * follows the same shape shown in setActive.
 */
class `IIpsecL2tpScreen$$State` : MvpViewState<IIpsecL2tpScreen>(), IIpsecL2tpScreen {
    override fun setActive(enabled: Boolean) {
        // The command is built before the view check so that it exists even when no view is
        // attached and can wait in the queue.
        val command = SetActiveCommand(enabled)
        // beforeApply hands the command to its strategy, here OneExecutionStateStrategy, which
        // appends it to the end of the queue.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so with no view attached the command stays queued. When
        // a view attaches, the queue is replayed onto it through apply, and only then is the
        // command removed.
        if (hasNotView()) return
        // Every attached view receives the call, so with two views the call is made twice but
        // recorded once.
        for (view in views) {
            view.setActive(enabled)
        }
        // For OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not receive setActive a second time.
        viewCommands.afterApply(command)
    }

    override fun setActiveEnabled(enabled: Boolean) {
        // This takes the same one-shot path as setActive. A later call does not replace an earlier
        // one still in the queue, so while no view is attached both wait and are replayed in call
        // order.
        val command = SetActiveEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setActiveEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        // The device model is held inside the command, so if no view is attached the call is
        // delivered with that same object once a view appears.
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startUsersActivity(deviceModel)
        }
        viewCommands.afterApply(command)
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

    override fun setMultiLoginEnabled(enabled: Boolean) {
        val command = SetMultiLoginEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMultiLoginEnabled(enabled)
        }
        viewCommands.afterApply(command)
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

    override fun setPoolStartIp(address: String) {
        val command = SetPoolStartIpCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPoolStartIp(address)
        }
        viewCommands.afterApply(command)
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

    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        // busyIpList and ipPool are stored in the command as passed. If the caller's list is
        // changed before a view attaches, the replayed call sees those changes.
        val command = EditUserAddressCommand(user, busyIpList, ipPool)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.editUserAddress(user, busyIpList, ipPool)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        // Dialog requests are one-shot, so a pending dialog call goes to the first view that
        // attaches and is not repeated after that view is recreated.
        val command = ShowSelectIFaceDialogCommand(items, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectIFaceDialog(items, selectedItem)
        }
        viewCommands.afterApply(command)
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

    override fun setSelectIFace(value: String) {
        // AddToEndSingleStrategy drops the queued SetSelectIFaceCommand, if there is one, and
        // appends the new one. After calls with values A then B, only B is replayed to a newly
        // attached view.
        val command = SetSelectIFaceCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectIFace(value)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectOptimization(value: String) {
        val command = SetSelectOptimizationCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectOptimization(value)
        }
        viewCommands.afterApply(command)
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        // This command stays in the queue after delivery, so a recreated view gets the latest
        // visibility flag back without the call being made again.
        val command = SetOptimizationVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setOptimizationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        // Only the newest list survives in the queue, and that same list reference is replayed
        // each time a view attaches.
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setUsers(users)
        }
        viewCommands.afterApply(command)
    }

    override fun setListeners() {
        // Because this command stays queued after it runs, setListeners is called during
        // restoration on every view that attaches, including one recreated after a configuration
        // change.
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setListeners()
        }
        viewCommands.afterApply(command)
    }

    override fun showPskError(resId: Int) {
        // Unlike showActiveError, the PSK error stays queued after delivery. It is therefore
        // delivered again to a reattached view until a newer showPskError call replaces it.
        val command = ShowPskErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPskError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showActiveError(errorResourceToShown: Int) {
        // This call is one-shot: it is delivered to the current views or, if there are none, to
        // the first view that attaches, and is then dropped.
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showActiveError(errorResourceToShown)
        }
        viewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        // OnDataChangedCommand and ResetDataChangeStateCommand are different classes, so each
        // keeps its own latest entry and neither removes the other. For example, onDataChanged,
        // then resetDataChangeState, then onDataChanged leaves the queue as reset followed by
        // onDataChanged, so replay ends with onDataChanged.
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun showDataNotSavedAlert() {
        // This command also stays queued after it runs, so every later view attachment replays
        // showDataNotSavedAlert until another call of it replaces the entry.
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDataNotSavedAlert()
        }
        viewCommands.afterApply(command)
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

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.resetDataChangeState()
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        // close is one-shot. If no view is attached it waits in the queue, and once delivered it
        // is removed, so a new view is not closed when it attaches.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // All four showError overloads use the tag showError but separate command classes, and all
        // are one-shot. Several pending errors of different kinds are therefore delivered in call
        // order.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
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

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The command holds the Throwable until it is delivered. With no view attached, the same
        // object is passed to the first view that attaches.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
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

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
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

    override fun showLoadingAnyway() {
        // showLoadingAnyway is one-shot, whereas showLoading below stays queued. A recreated view
        // therefore gets showLoading replayed but not showLoadingAnyway.
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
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

    override fun showLoading() {
        // ShowLoadingCommand and HideLoadingCommand are kept side by side, each as its own newest
        // entry. After showLoading then hideLoading, replay runs show then hide. A further
        // showLoading moves its entry to the end, so replay then finishes with showLoading.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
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

    override fun logEvent(event: AppAnalytics.EVENT) {
        // SkipStrategy neither stores nor removes anything, so the event reaches only the views
        // attached at this moment. With no view attached, the event is lost rather than replayed.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        // This has the same skip behaviour as the one-argument logEvent; the extra Int travels
        // with the command only for the immediate delivery.
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        // title and info are delivered once, so a view that attaches after delivery does not get
        // the dialog call again.
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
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

    override fun copyToClipboard(label: String, copiedText: String) {
        // Both copyToClipboard overloads share the tag copyToClipboard and are one-shot, so a
        // pending copy call goes to the first view that attaches.
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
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

    override fun startActivities(intents: Array<Intent>) {
        // The intents array is stored by reference in the command, so changes to its elements made
        // before delivery are visible when the call reaches a view.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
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

    override fun setStatusBarColor(resId: Int) {
        // The status bar colour resource stays queued as the latest value and is replayed to every
        // newly attached view.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class passes a tag and a strategy class to ViewCommand. beforeApply and
     * afterApply consult the strategy named here, and restoration calls apply to replay the stored
     * arguments on a view.
     */
    inner class SetActiveCommand(val enabled: Boolean) :
        ViewCommand<IIpsecL2tpScreen>("setActive",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Called when the queue is restored onto a view, this repeats setActive with the value
         * captured when the command was created.
         */
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setActive(enabled)
        }
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean) :
        ViewCommand<IIpsecL2tpScreen>("setActiveEnabled",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setActiveEnabled(enabled)
        }
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) :
        ViewCommand<IIpsecL2tpScreen>("startUsersActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startUsersActivity(deviceModel)
        }
    }

    inner class SetPskCommand(val psk: String) :
        ViewCommand<IIpsecL2tpScreen>("setPsk",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPsk(psk)
        }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) :
        ViewCommand<IIpsecL2tpScreen>("setMultiLoginEnabled",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) :
        ViewCommand<IIpsecL2tpScreen>("setClientNatEnabled",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setClientNatEnabled(enabled)
        }
    }

    inner class SetPoolStartIpCommand(val address: String) :
        ViewCommand<IIpsecL2tpScreen>("setPoolStartIp",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPoolStartIp(address)
        }
    }

    inner class SetPoolSizeCommand(val size: String) :
        ViewCommand<IIpsecL2tpScreen>("setPoolSize",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPoolSize(size)
        }
    }

    /**
     * Keeps all three arguments so the one-shot call can be replayed intact if no view was
     * attached when it was issued.
     */
    inner class EditUserAddressCommand(
        val user: UserModel,
        val busyIpList: List<String>,
        val ipPool: PoolRange
    ) :
        ViewCommand<IIpsecL2tpScreen>("editUserAddress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.editUserAddress(user, busyIpList, ipPool)
        }
    }

    inner class ShowSelectIFaceDialogCommand(
        val items: List<String>,
        val selectedItem: Int
    ) :
        ViewCommand<IIpsecL2tpScreen>("showSelectIFaceDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showSelectIFaceDialog(items, selectedItem)
        }
    }

    inner class ShowOptimizationDialogCommand(
        val items: List<String>,
        val selectedItem: Int
    ) :
        ViewCommand<IIpsecL2tpScreen>("showOptimizationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showOptimizationDialog(items, selectedItem)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier entries of this class, so a new SetSelectIFaceCommand
     * replaces the queued one whatever its value.
     */
    inner class SetSelectIFaceCommand(val value: String) :
        ViewCommand<IIpsecL2tpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setSelectIFace(value)
        }
    }

    inner class SetSelectOptimizationCommand(val value: String) :
        ViewCommand<IIpsecL2tpScreen>("setSelectOptimization", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setSelectOptimization(value)
        }
    }

    inner class SetOptimizationVisibilityCommand(val visible: Boolean) :
        ViewCommand<IIpsecL2tpScreen>("setOptimizationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setOptimizationVisibility(visible)
        }
    }

    inner class SetUsersCommand(val users: List<UsersAdapter.UserForShown>) :
        ViewCommand<IIpsecL2tpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setUsers(users)
        }
    }

    /**
     * Has no arguments, so replaying it only re-runs setListeners on the newly attached view.
     */
    inner class SetListenersCommand :
        ViewCommand<IIpsecL2tpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setListeners()
        }
    }

    /**
     * Stored with its resource id and kept after delivery, which is why a reattached view receives
     * the PSK error call again.
     */
    inner class ShowPskErrorCommand(val resId: Int) :
        ViewCommand<IIpsecL2tpScreen>("showPskError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showPskError(resId)
        }
    }

    /**
     * Declared one-shot, matching the interface default that applies because showActiveError has
     * no annotation of its own.
     */
    inner class ShowActiveErrorCommand(val errorResourceToShown: Int) :
        ViewCommand<IIpsecL2tpScreen>("showActiveError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showActiveError(errorResourceToShown)
        }
    }

    inner class OnDataChangedCommand :
        ViewCommand<IIpsecL2tpScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.onDataChanged()
        }
    }

    inner class ShowDataNotSavedAlertCommand :
        ViewCommand<IIpsecL2tpScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand :
        ViewCommand<IIpsecL2tpScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand :
        ViewCommand<IIpsecL2tpScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.resetDataChangeState()
        }
    }

    /**
     * One-shot, so restoring the queue after close has been delivered never calls close again.
     */
    inner class CloseCommand :
        ViewCommand<IIpsecL2tpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.close()
        }
    }

    /**
     * Shares its tag with ShowError1Command, ShowError2Command and ShowError3Command; the numbered
     * names only tell the overloads apart.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError()
        }
    }

    /**
     * Carries the Throwable itself rather than a message, so apply passes the same exception
     * object to the view.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IIpsecL2tpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IIpsecL2tpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IIpsecL2tpScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IIpsecL2tpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IIpsecL2tpScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Like HideLoadingCommand, this command survives delivery, so the last loader call is restored
     * by replay.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IIpsecL2tpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<IIpsecL2tpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * SkipStrategy commands never enter the queue, so this apply is not reached through
     * restoration.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IIpsecL2tpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Uses the same skip strategy as LogEventCommand and carries the extra Int value alongside the
     * event.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IIpsecL2tpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IIpsecL2tpScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IIpsecL2tpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) :
        ViewCommand<IIpsecL2tpScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Adds the toast message id to the two copy arguments; like CopyToClipboardCommand, it is
     * removed once applied.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<IIpsecL2tpScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array as passed, and apply forwards that same array to the view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IIpsecL2tpScreen>("startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IIpsecL2tpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * Kept after delivery, so the newest colour resource is reapplied to each view restored from
     * the queue.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IIpsecL2tpScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
