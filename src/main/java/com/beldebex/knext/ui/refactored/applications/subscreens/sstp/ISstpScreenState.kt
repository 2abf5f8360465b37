/*
 * Moxy view state for the SSTP screen, acting as a proxy between presenter and attached views.
 * Each override wraps its arguments in a command object and lets the command's strategy update the
 * stored queue. The call is then forwarded to every attached view, and the strategy finishes its
 * bookkeeping. When a view attaches later, Moxy replays the queued commands through their apply
 * methods. So the strategy named in each command class decides which calls a returning view sees
 * again, which it sees only once, and which are lost when no view is present.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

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
 * Implements both the screen's own methods and those inherited from the base save-button contract.
 * The presenter can therefore call any of them while no view is attached. The inner command
 * classes are the records the queue stores.
 */
class `ISstpScreen$$State` : MvpViewState<ISstpScreen>(), ISstpScreen {

    /**
     * Every override below follows these same four steps, so a change to one usually applies to
     * all. Build the command, update the queue, return if no view is attached, then call each view
     * and finish bookkeeping.
     */
    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        // This runs before the view check, so the queue is updated even when nothing is attached.
        // For this one-shot command that means it is stored and delivered on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A queued one-shot command therefore stays in the queue
        // until a view attaches and receives it, and only then is it removed.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached at once, and each gets the same arguments in
        // attachment order.
        views.forEach {
            it.setActive(enabled)
        }

        // For one-shot strategies this removes the command that was just delivered, so reattaching
        // views do not run it a second time. For add-to-end-single commands it leaves the stored
        // entry in place for replay.
        viewCommands.afterApply(command)
    }

    override fun setActiveEnabled(enabled: Boolean) {
        val command = SetActiveEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setActiveEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so navigation happens at most once. If the presenter calls it while detached, the
     * launch is deferred to the next attach rather than dropped.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startUsersActivity(deviceModel)
        }

        viewCommands.afterApply(command)
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        val command = SetMultiLoginEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMultiLoginEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val command = SetClientNatEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setClientNatEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setPoolStartIp(address: String) {
        val command = SetPoolStartIpCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPoolStartIp(address)
        }

        viewCommands.afterApply(command)
    }

    override fun setPoolSize(size: String) {
        val command = SetPoolSizeCommand(size)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPoolSize(size)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same user, busy list and pool objects that go to the view. A delivery
     * deferred until attach therefore uses the values from the time of the call.
     */
    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        val command = EditUserAddressCommand(user, busyIpList, ipPool)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.editUserAddress(user, busyIpList, ipPool)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog is one-shot: after a view has shown it, a reattached view does not reopen it from
     * the queue.
     */
    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        val command = ShowSelectIFaceDialogCommand(items, selectedItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSelectIFaceDialog(items, selectedItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is an add-to-end-single strategy, so repeated calls leave only the latest setUrl in the
     * queue. For example, "a" then "b" while detached makes the next view receive only "b".
     */
    override fun setUrl(address: String) {
        val command = SetUrlCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setUrl(address)
        }

        viewCommands.afterApply(command)
    }

    override fun setSelectIFace(value: String) {
        val command = SetSelectIFaceCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setSelectIFace(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest user list replaces any earlier setUsers entry. A reattached view is repopulated
     * with it, not with every intermediate list.
     */
    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setUsers(users)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This takes no arguments but is stored like state. Every view that attaches after the first
     * call gets setListeners replayed once during that attach.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setListeners()
        }

        viewCommands.afterApply(command)
    }

    override fun showActiveError(errorResourceToShown: Int) {
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showActiveError(errorResourceToShown)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored with add-to-end-single, so the changed-data marker is reapplied to a view that
     * attaches later.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the one-shot dialogs above, this alert uses add-to-end-single in its command. It
     * remains queued after being shown and is replayed on each later attach.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also add-to-end-single. Its stored entry sits in the queue independently of the
     * onDataChanged and reset entries, and replay runs them in queue order.
     */
    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a close requested while detached is carried out when a view next attaches, and not
     * repeated after that.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four showError overloads use the tag "showError" but separate command classes. Each is
     * one-shot, so every error is delivered once, in call order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a snackbar requested while detached appears once on the next attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading below, this is one-shot and does not remain in the queue for later views.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate add-to-end-single entries, so queue order decides
     * what a reattached view ends with. For example, show, hide, show gives the queue hide then
     * show, and replay leaves loading visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * After show then hide, the queue holds show followed by hide, so replay ends with loading
     * hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Logging uses the skip strategy, whose queue steps do nothing. If no view is attached, the
     * event is lost rather than stored for later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument overload: the value reaches only views attached
     * at the moment of the call.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a URL opened while detached is opened once, on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both clipboard overloads share the tag "copyToClipboard" and are one-shot. Each copy request
     * is performed once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Launching is one-shot, so the intents are started once even if the view is recreated
     * afterwards.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps the latest colour so a reattached view restores it.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }


    //---------Команды----------//

    inner class SetActiveCommand(val enabled: Boolean)
        : ViewCommand<ISstpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        /**
         * Replay path: when a view attaches while this command is queued, Moxy calls apply with
         * that view. The stored argument is then passed on unchanged.
         */
        override fun apply(screen: ISstpScreen) {
            screen.setActive(enabled)
        }
    }

    inner class SetActiveEnabledCommand(val enabled: Boolean)
        : ViewCommand<ISstpScreen>("setActiveEnabled", OneExecutionStateStrategy::class.java) {
        /**
         * This replays the stored flag. The strategy matches the interface default, so the
         * delivery happens once.
         */
        override fun apply(screen: ISstpScreen) {
            screen.setActiveEnabled(enabled)
        }
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel)
        : ViewCommand<ISstpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        /**
         * The device model captured at call time is what a deferred launch receives.
         */
        override fun apply(screen: ISstpScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean)
        : ViewCommand<ISstpScreen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean)
        : ViewCommand<ISstpScreen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setClientNatEnabled(enabled)
        }
    }

    inner class SetPoolStartIpCommand(val address: String)
        : ViewCommand<ISstpScreen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setPoolStartIp(address)
        }
    }

    inner class SetPoolSizeCommand(val size: String)
        : ViewCommand<ISstpScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setPoolSize(size)
        }
    }

    inner class EditUserAddressCommand(
            val user: UserModel,
            val busyIpList: List<String>,
            val ipPool: PoolRange)
        : ViewCommand<ISstpScreen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        /**
         * The three captured arguments are handed to the view together, in the same order as the
         * interface method.
         */
        override fun apply(screen: ISstpScreen) {
            screen.editUserAddress(user, busyIpList, ipPool)
        }
    }

    inner class ShowSelectIFaceDialogCommand(
            val items: List<String>,
            val selectedItem: Int)
        : ViewCommand<ISstpScreen>("showSelectIFaceDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The stored index is passed unchanged; this class does not check it against the item
         * list.
         */
        override fun apply(screen: ISstpScreen) {
            screen.showSelectIFaceDialog(items, selectedItem)
        }
    }

    /**
     * The strategy here must agree with the interface annotation. Otherwise direct calls and
     * replays would behave differently from what the interface declares.
     */
    inner class SetUrlCommand(val address: String)
        : ViewCommand<ISstpScreen>("setUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setUrl(address)
        }
    }

    inner class SetSelectIFaceCommand(val value: String)
        : ViewCommand<ISstpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setSelectIFace(value)
        }
    }

    inner class SetUsersCommand(val users: List<UsersAdapter.UserForShown>)
        : ViewCommand<ISstpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setUsers(users)
        }
    }

    /**
     * This command has no fields, because replaying it needs no data.
     */
    inner class SetListenersCommand
        : ViewCommand<ISstpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setListeners()
        }
    }

    inner class ShowActiveErrorCommand(val errorResourceToShown: Int)
        : ViewCommand<ISstpScreen>("showActiveError", OneExecutionStateStrategy::class.java) {
        /**
         * This error resource command is one-shot and is not reshown on reattach.
         */
        override fun apply(screen: ISstpScreen) {
            screen.showActiveError(errorResourceToShown)
        }
    }

    inner class OnDataChangedCommand
        : ViewCommand<ISstpScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        // The tag string is what Moxy uses to identify this command; it equals the method name.
        override fun apply(screen: ISstpScreen) {
            screen.onDataChanged()
        }
    }

    inner class ShowDataNotSavedAlertCommand
        : ViewCommand<ISstpScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand
        : ViewCommand<ISstpScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand
        : ViewCommand<ISstpScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.resetDataChangeState()
        }
    }

    inner class CloseCommand
        : ViewCommand<ISstpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String)
        : ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        /**
         * This command shares the "showError" tag with the next three classes. They differ only in
         * the argument they carry.
         */
        override fun apply(screen: ISstpScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command
        : ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<ISstpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<ISstpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String)
        : ViewCommand<ISstpScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand
        : ViewCommand<ISstpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String)
        : ViewCommand<ISstpScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand
        : ViewCommand<ISstpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand
        : ViewCommand<ISstpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT)
        : ViewCommand<ISstpScreen>("logEvent", SkipStrategy::class.java) {
        /**
         * Because of the skip strategy, this command is never kept in the queue, so it is not
         * replayed to views that attach later.
         */
        override fun apply(screen: ISstpScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int)
        : ViewCommand<ISstpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String)
        : ViewCommand<ISstpScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The title and text captured at call time are shown once.
         */
        override fun apply(screen: ISstpScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<ISstpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<ISstpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<ISstpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<ISstpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<ISstpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        /**
         * The captured intent is started once, on the first view that receives the command.
         */
        override fun apply(screen: ISstpScreen) {
            screen.startActivity(intent)
        }
    }

    inner class SetStatusBarColorCommand(val resId: Int)
        : ViewCommand<ISstpScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        /**
         * The latest colour resource is replayed so a returning view gets the status bar colour
         * most recently requested.
         */
        override fun apply(screen: ISstpScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
