/*
 * Records each call a presenter makes on the IKEv2 screen and passes it on to the attached views.
 * A view that attaches later is brought up to date by replaying the recorded calls. Each interface
 * method wraps its arguments in a matching inner ViewCommand and hands it to the inherited
 * viewCommands queue. It then calls the same method on every attached view and lets the command's
 * strategy decide whether the command stays queued. One-shot actions leave the queue once a view
 * has received them, state setters keep only their latest call, and analytics events are never
 * queued.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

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

class `IIKEv2Screen$$State` : MvpViewState<IIKEv2Screen>(),
    IIKEv2Screen {
    /**
     * The command uses OneExecutionStateStrategy, so it is queued first and removed by afterApply
     * only after an attached view has received it. A call made while no view is attached therefore
     * waits and runs once on the next attach.
     */
    override fun setActive(enabled: Boolean) {
        SetActiveCommand(enabled).run {
            // beforeApply must come before the view check so that the command is recorded even
            // when no view is attached. If these two steps were swapped, calls made while the
            // screen is detached would be lost for good.
            viewCommands.beforeApply(this)
            // Because run is inline, this return leaves setActive itself and skips afterApply. The
            // command then stays in the queue for replay instead of being counted as delivered.
            if (hasNotView()) return
            // views holds every attached view, so if two views are attached, each one receives the
            // call.
            views.forEach {
                it.setActive(enabled)
            }
            // afterApply lets the strategy finish its work. For a one-shot command it removes the
            // command from the queue, so a later attach does not repeat it.
            viewCommands.afterApply(this)
        }
    }

    /**
     * This follows the same sequence as setActive. The one-shot strategy does not merge repeated
     * commands, so setActiveEnabled(true) then setActiveEnabled(false) while detached queues both,
     * and the next view receives true and then false.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        SetActiveEnabledCommand(enabled).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setActiveEnabled(enabled)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Repeated calls made while detached are each replayed in order, as with setActiveEnabled.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        SetMultiLoginEnabledCommand(enabled).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setMultiLoginEnabled(enabled)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        SetClientNatEnabledCommand(enabled).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setClientNatEnabled(enabled)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The address string is forwarded unchanged; nothing at this layer parses or validates it.
     */
    override fun setPoolStartIp(address: String) {
        SetPoolStartIpCommand(address).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setPoolStartIp(address)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The pool size travels as a String and is handed to the view without conversion.
     */
    override fun setPoolSize(size: String) {
        SetPoolSizeCommand(size).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setPoolSize(size)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun setDnsServer(address: String) {
        SetDnsServerCommand(address).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setDnsServer(address)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * ipPool may be null and is forwarded as null. The command stores the same busyIpList
     * reference it was given, and nothing here copies it.
     */
    override fun editUserAddress(
        user: UserModel,
        busyIpList: List<String>,
        ipPool: PoolRange?
    ) {
        EditUserAddressCommand(user, busyIpList, ipPool).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.editUserAddress(user, busyIpList, ipPool)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Navigation here is one-shot. With no view attached, the launch waits in the queue, fires
     * once on the next attach and is then removed.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        StartUsersActivityCommand(deviceModel).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.startUsersActivity(deviceModel)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the newest user list survives in the queue. For example,
     * setUsers(a) then setUsers(b) while detached leaves only b to replay.
     */
    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        SetUsersCommand(users).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setUsers(users)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * This call carries no data and uses AddToEndSingleStrategy, so the queue holds at most one
     * SetListenersCommand. However many times it is called, a newly attached view gets a single
     * setListeners replay.
     */
    override fun setListeners() {
        SetListenersCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setListeners()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * SetSelectOptimizationCommand and SetOptimizationVisibilityCommand are separate classes, so
     * each keeps its own latest value in the queue independently of the other.
     */
    override fun setSelectOptimization(value: String) {
        SetSelectOptimizationCommand(value).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setSelectOptimization(value)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        SetOptimizationVisibilityCommand(visible).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setOptimizationVisibility(visible)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The dialog is one-shot: once a view has shown it, re-attaching does not open it again.
     * selectedItem is forwarded without being checked against the size of items.
     */
    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        ShowOptimizationDialogCommand(items, selectedItem).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showOptimizationDialog(items, selectedItem)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest URL stays queued, and it is re-applied to every view that attaches.
     */
    override fun setUrl(address: String) {
        SetUrlCommand(address).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setUrl(address)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The error is one-shot, so it is shown once and not re-shown on the next attach.
     */
    override fun showActiveError(errorResourceToShown: Int) {
        ShowActiveErrorCommand(errorResourceToShown).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showActiveError(errorResourceToShown)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * onDataChanged, showDataNotSavedAlert, onSaveCancel and resetDataChangeState use four
     * different command classes, so the queue can hold one of each at the same time. They replay
     * in the order of their latest calls; for example, onDataChanged followed by
     * resetDataChangeState replays the change and then the reset.
     */
    override fun onDataChanged() {
        OnDataChangedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.onDataChanged()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * This command uses AddToEndSingleStrategy, so it stays queued after delivery. Each new attach
     * shows the alert again until a newer ShowDataNotSavedAlertCommand replaces it in the queue.
     */
    override fun showDataNotSavedAlert() {
        ShowDataNotSavedAlertCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showDataNotSavedAlert()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun onSaveCancel() {
        OnSaveCancelCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.onSaveCancel()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun resetDataChangeState() {
        ResetDataChangeStateCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.resetDataChangeState()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Closing is one-shot. If no view is attached, the close runs on the next attach and is then
     * dropped.
     */
    override fun close() {
        CloseCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.close()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Each of the four showError overloads has its own command class (ShowErrorCommand through
     * ShowError3Command), so no overload's pending command removes another's.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showError(message)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * For example, showError(resId) followed by showError("text") while detached queues both, and
     * both are shown in that order on attach.
     */
    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showError(resourceId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowError2Command().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showError()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The Throwable is kept inside the queued command until that command is delivered.
     */
    override fun showError(error: Throwable) {
        ShowError3Command(error).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showError(error)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The two showToast overloads map to ShowToastCommand and ShowToast1Command, and both are
     * one-shot.
     */
    override fun showToast(resId: Int) {
        ShowToastCommand(resId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showToast(resId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showToast(msg)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The snackbar is one-shot and is not repeated after a view has received it.
     */
    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showSnackBar(msg)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading, this command is one-shot. It runs once and does not take part in the
     * loading state that is replayed on re-attach.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showLoadingAnyway()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The title keeps only its latest value and is re-applied on every attach.
     */
    override fun showTitle(title: String) {
        ShowTitleCommand(title).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showTitle(title)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading are different command classes, so neither removes the other from
     * the queue. Calling show, hide, show leaves hide followed by show, because the second show
     * removes the first and goes to the end; a new view therefore ends up showing loading.
     */
    override fun showLoading() {
        ShowLoadingCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Hiding stays queued after delivery and is replayed on attach, subject to the ordering
     * described for showLoading.
     */
    override fun hideLoading() {
        HideLoadingCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.hideLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * With SkipStrategy, beforeApply does not queue the command. An event logged while no view is
     * attached is dropped, and afterApply leaves nothing behind.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.logEvent(event)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Like the single-argument overload, this event is never queued or replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.logEvent(event, value)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The info dialog is one-shot and is delivered once.
     */
    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showInfoDialog(title, info)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike setUrl, opening a URL is one-shot, so it happens once and is not replayed.
     */
    override fun openUrl(url: String) {
        OpenUrlCommand(url).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.openUrl(url)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Copying is one-shot, so a re-attached view does not copy the text again.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.copyToClipboard(label, copiedText)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The overload that takes a toast message id has its own command class, so the two copy
     * variants are queued separately.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.copyToClipboard(label, copiedText, toastMessageId)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The command keeps the same intents array reference; nothing here copies the array before
     * replay.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.startActivities(intents)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A single launch is one-shot, like startActivities.
     */
    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.startActivity(intent)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest colour resource is kept and re-applied to each view that attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.setStatusBarColor(resId)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The first constructor argument is the command's tag, and the second is the strategy class
     * that viewCommands consults in beforeApply and afterApply. apply re-invokes the screen method
     * with the stored arguments when the queue is replayed to a newly attached view.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>(
        "setActive",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setActive(enabled)
        }
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>(
        "setActiveEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setActiveEnabled(enabled)
        }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>(
        "setMultiLoginEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>(
        "setClientNatEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setClientNatEnabled(enabled)
        }
    }

    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IIKEv2Screen>(
        "setPoolStartIp",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setPoolStartIp(address)
        }
    }

    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IIKEv2Screen>(
        "setPoolSize",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setPoolSize(size)
        }
    }

    inner class SetDnsServerCommand(val address: String) : ViewCommand<IIKEv2Screen>(
        "setDnsServer",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setDnsServer(address)
        }
    }

    /**
     * ipPool is nullable here too, and a null value is replayed as null.
     */
    inner class EditUserAddressCommand(
        val user: UserModel, val busyIpList: List<String>,
        val ipPool: PoolRange?
    ) : ViewCommand<IIKEv2Screen>(
        "editUserAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.editUserAddress(user, busyIpList, ipPool)
        }
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IIKEv2Screen>(
        "startUsersActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * AddToEndSingleStrategy finds earlier commands of the same class and removes them, so only
     * the last list is kept.
     */
    inner class SetUsersCommand(val users: List<UsersAdapter.UserForShown>) :
        ViewCommand<IIKEv2Screen>(
            "setUsers",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setUsers(users)
        }
    }

    inner class SetListenersCommand : ViewCommand<IIKEv2Screen>(
        "setListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setListeners()
        }
    }

    inner class SetSelectOptimizationCommand(val value: String) :
        ViewCommand<IIKEv2Screen>(
            "setSelectOptimization",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setSelectOptimization(value)
        }
    }

    inner class SetOptimizationVisibilityCommand(val visible: Boolean) :
        ViewCommand<IIKEv2Screen>(
            "setOptimizationVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setOptimizationVisibility(visible)
        }
    }

    /**
     * selectedItem is an index into items that is stored here without any check.
     */
    inner class ShowOptimizationDialogCommand(val items: List<String>, val selectedItem: Int) :
        ViewCommand<IIKEv2Screen>(
            "showOptimizationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showOptimizationDialog(items, selectedItem)
        }
    }

    inner class SetUrlCommand(val address: String) :
        ViewCommand<IIKEv2Screen>(
            "setUrl",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setUrl(address)
        }
    }

    inner class ShowActiveErrorCommand(val errorResourceToShown: Int) :
        ViewCommand<IIKEv2Screen>(
            "showActiveError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showActiveError(errorResourceToShown)
        }
    }

    /**
     * This command has no fields, so every instance is interchangeable; the strategy keeps only
     * the newest one.
     */
    inner class OnDataChangedCommand : ViewCommand<IIKEv2Screen>(
        "onDataChanged",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.onDataChanged()
        }
    }

    inner class ShowDataNotSavedAlertCommand : ViewCommand<IIKEv2Screen>(
        "showDataNotSavedAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand : ViewCommand<IIKEv2Screen>(
        "onSaveCancel",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIKEv2Screen>(
        "resetDataChangeState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.resetDataChangeState()
        }
    }

    inner class CloseCommand : ViewCommand<IIKEv2Screen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIKEv2Screen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showError(message)
        }
    }

    /**
     * This command shares the "showError" tag with three other command classes, and the strategy
     * on each of them is one-shot.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIKEv2Screen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IIKEv2Screen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIKEv2Screen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIKEv2Screen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIKEv2Screen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IIKEv2Screen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * This command has no arguments and is one-shot, unlike ShowLoadingCommand below.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IIKEv2Screen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIKEv2Screen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showTitle(title)
        }
    }

    /**
     * This command is kept in the queue after delivery, so loading is re-shown on attach unless a
     * later hideLoading follows it.
     */
    inner class ShowLoadingCommand : ViewCommand<IIKEv2Screen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIKEv2Screen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.hideLoading()
        }
    }

    /**
     * Under SkipStrategy, this command is applied only while a view is attached and is never
     * stored.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IIKEv2Screen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IIKEv2Screen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IIKEv2Screen>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIKEv2Screen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IIKEv2Screen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The three values are kept in order and passed back in the same order on replay.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IIKEv2Screen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IIKEv2Screen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IIKEv2Screen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Only the newest colour command of this class survives in the queue.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IIKEv2Screen>(
            "setStatusBarColor",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: IIKEv2Screen) {
            screen.setStatusBarColor(resId)
        }
    }
}
