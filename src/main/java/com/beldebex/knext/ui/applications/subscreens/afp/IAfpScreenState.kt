/*
 * Relays every IAfpScreen call from the presenter to the attached views while recording it in the
 * Moxy command queue. Each method builds a command object holding its arguments. It lets the
 * command's strategy place it in mViewCommands, forwards the call to each view in mViews, then
 * lets the strategy finish with it. With no view attached the call is only queued, so it reaches
 * the next view that attaches. The inner command classes hold the arguments and re-issue the same
 * call when the queue is replayed.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * mViews and mViewCommands are inherited from MvpViewState; this class only adds one relay method
 * and one command class per view method, and each pair must stay in step with IAfpScreen.
 */
class `IAfpScreen$$State` : MvpViewState<IAfpScreen>(), IAfpScreen {
    /**
     * Every relay method below follows this order: build the command, call beforeApply, return
     * early when no view is attached, call the view, then call afterApply. Moving or dropping a
     * step changes what a later view receives.
     */
    override fun onDataChanged() {
        val setSavePressedCommand = OnDataChangedCommand()
        // beforeApply runs first so the command is recorded even when no view is attached; for
        // OneExecutionStateStrategy this appends it to the end of the queue.
        mViewCommands.beforeApply(setSavePressedCommand)

        // The early return skips afterApply, so a one-execution command stays queued. For example,
        // onDataChanged called while the fragment is detached is run exactly once when the next
        // view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // With two attached views both receive the call in set order, and afterApply still runs
        // once for the pair.
        for (view in mViews) {
            view.onDataChanged()
        }

        // For OneExecutionStateStrategy this removes the command again, so a view attaching later
        // does not see an already delivered call.
        mViewCommands.afterApply(setSavePressedCommand)
    }

    /**
     * Queued and forwarded like onDataChanged. If both are called while detached, a later view
     * receives them in call order.
     */
    override fun resetDataChangeState() {
        val setSavePressedCommand = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(setSavePressedCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.resetDataChangeState()
        }

        mViewCommands.afterApply(setSavePressedCommand)
    }

    /**
     * A close requested while no view is attached stays queued, so the next view to attach closes
     * immediately.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        mViewCommands.beforeApply(closeCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(closeCommand)
    }

    /**
     * The four showError overloads each get their own command class. Replay then calls the same
     * overload with the same argument, whether that is a string, a resource id, nothing or a
     * Throwable.
     */
    override fun showError(error: String?) {
        val showErrorCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * The Int is passed through unchanged as a resource id; ShowError1Command keeps it for replay.
     */
    override fun showError(errorRes: Int) {
        val showErrorCommand = ShowError1Command(errorRes)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(errorRes)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Takes no arguments, so ShowError2Command carries no data.
     */
    override fun showError() {
        val showErrorCommand = ShowError2Command()
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * The Throwable reference is kept in ShowError3Command until it is delivered.
     */
    override fun showError(error: Throwable?) {
        val showErrorCommand = ShowError3Command(error)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * The two showToast overloads use separate command classes so replay picks the right overload.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * A null message is stored and forwarded as null.
     */
    override fun showToast(msg: String?) {
        val showToastCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * Queued and forwarded like the other one-execution calls.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(showLoadingAnywayCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(showLoadingAnywayCommand)
    }

    /**
     * The title is delivered once; a view recreated after delivery does not receive it again from
     * this queue.
     */
    override fun showTitle(title: String?) {
        val showTitleCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(showTitleCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(showTitleCommand)
    }

    /**
     * showLoading and hideLoading are separate one-execution commands. If both are called while
     * detached, they replay in call order, so the last one decides what the new view shows.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(showLoadingCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Pairs with showLoading above; see the ordering note there.
     */
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        mViewCommands.beforeApply(hideLoadingCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(hideLoadingCommand)
    }

    /**
     * Analytics calls also go through the queue, so an event logged while detached is sent once on
     * the next attach.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val logEventCommand = LogEventCommand(event)
        mViewCommands.beforeApply(logEventCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * Uses LogEvent1Command so the extra Int value is kept with the event.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val logEventCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(logEventCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * The URL is opened once, either immediately or by the next view to attach.
     */
    override fun openUrl(url: String?) {
        val openUrlCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(openUrlCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(openUrlCommand)
    }

    /**
     * The two-argument copy uses CopyToClipboardCommand; the three-argument one below uses
     * CopyToClipboard1Command.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * toastMessageId is carried along so replay shows the same message.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val copyToClipboardCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * The command holds the array reference it was given, not a copy, until it is delivered.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(startActivitiesCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * A start requested while detached is run once by the next attached view.
     */
    override fun startActivity(intent: Intent?) {
        val startActivityCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(startActivityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(startActivityCommand)
    }


    /**
     * setActive is one-execution, so a view that attaches after delivery does not receive this
     * state again from the queue.
     */
    override fun setActive(enabled: Boolean) {
        val setActiveCommand = SetActiveCommand(enabled)
        mViewCommands.beforeApply(setActiveCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setActive(enabled)
        }

        mViewCommands.afterApply(setActiveCommand)
    }

    /**
     * Like startActivity, a navigation request made while detached waits in the queue and fires
     * once on attach.
     */
    override fun startUsersActivity(deviceModel: DeviceModel?) {
        val startUsersActivityCommand = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(startUsersActivityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startUsersActivity(deviceModel)
        }

        mViewCommands.afterApply(startUsersActivityCommand)
    }

    /**
     * One-execution like setActive; the toggle state is not replayed after delivery.
     */
    override fun setAutoMountEnabled(enabled: Boolean) {
        val setAutoMountEnabledCommand = SetAutoMountEnabledCommand(enabled)
        mViewCommands.beforeApply(setAutoMountEnabledCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAutoMountEnabled(enabled)
        }

        mViewCommands.afterApply(setAutoMountEnabledCommand)
    }

    /**
     * Same delivery rules as setAutoMountEnabled.
     */
    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        val setAnonymousAccessEnabledCommand = SetAnonymousAccessEnabledCommand(enabled)
        mViewCommands.beforeApply(setAnonymousAccessEnabledCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAnonymousAccessEnabled(enabled)
        }

        mViewCommands.afterApply(setAnonymousAccessEnabledCommand)
    }

    /**
     * The name is delivered once, and null is passed through as is.
     */
    override fun setServerName(name: String?) {
        val setServerNameCommand = SetServerNameCommand(name)
        mViewCommands.beforeApply(setServerNameCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setServerName(name)
        }

        mViewCommands.afterApply(setServerNameCommand)
    }

    /**
     * setUsers uses AddToEndSingleStrategy. beforeApply drops any earlier SetUsersCommand and
     * appends this one, and afterApply leaves it queued. Calling it with list A and then list B
     * therefore replays only B to each later view.
     */
    override fun setUsers(users: List<RouterUserInfo>?) {
        val setUsersCommand = SetUsersCommand(users)
        mViewCommands.beforeApply(setUsersCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUsers(users)
        }

        mViewCommands.afterApply(setUsersCommand)
    }

    /**
     * One-execution; unlike setUsers, the visibility flag is not replayed on reattach.
     */
    override fun setUsersVisibility(isVisible: Boolean) {
        val setUsersVisibilityCommand = SetUsersVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setUsersVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUsersVisibility(isVisible)
        }

        mViewCommands.afterApply(setUsersVisibilityCommand)
    }

    /**
     * Same delivery rules as setUsersVisibility.
     */
    override fun setManageUsersVisibility(isVisible: Boolean) {
        val setManageUsersVisibilityCommand = SetManageUsersVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setManageUsersVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setManageUsersVisibility(isVisible)
        }

        mViewCommands.afterApply(setManageUsersVisibilityCommand)
    }

    /**
     * Kept in the queue by AddToEndSingleStrategy, so every view that attaches, including a
     * recreated one, gets setListeners again without the presenter calling it.
     */
    override fun setListeners() {
        val setListenersCommand = SetListenersCommand()
        mViewCommands.beforeApply(setListenersCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setListeners()
        }

        mViewCommands.afterApply(setListenersCommand)
    }

    /**
     * The dialog is requested once; a view recreated after delivery does not reopen it.
     */
    override fun showStorageDialog(deviceModel: DeviceModel?) {
        val showStorageDialogCommand = ShowStorageDialogCommand(deviceModel)
        mViewCommands.beforeApply(showStorageDialogCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStorageDialog(deviceModel)
        }

        mViewCommands.afterApply(showStorageDialogCommand)
    }

    /**
     * Only the latest shares list and its LsModel stay queued, and each newly attached view
     * receives them as a pair.
     */
    override fun showShares(list: List<ShareModel>?, ls: LsModel?) {
        val showSharesCommand = ShowSharesCommand(list, ls)
        mViewCommands.beforeApply(showSharesCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showShares(list, ls)
        }

        mViewCommands.afterApply(showSharesCommand)
    }

    /**
     * Kept like showShares, so the notice's visibility is restored on every attach with the last
     * value.
     */
    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        val setResourcesNotSelectedInfoVisibilityCommand = SetResourcesNotSelectedInfoVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setResourcesNotSelectedInfoVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setResourcesNotSelectedInfoVisibility(isVisible)
        }

        mViewCommands.afterApply(setResourcesNotSelectedInfoVisibilityCommand)
    }



    /**
     * Each command stores its method's arguments and re-issues the call in apply. The strategy
     * class passed to ViewCommand decides how the queue treats it, so it must match the annotation
     * on the interface method.
     */
    inner class OnDataChangedCommand : ViewCommand<IAfpScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.onDataChanged()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IAfpScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.resetDataChangeState()
        }
    }

    inner class CloseCommand : ViewCommand<IAfpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.close()
        }
    }

    /**
     * All four showError commands share the tag "showError" but are distinct classes carrying
     * different argument types.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Holds the resource id for the Int overload.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showError(resourceId)
        }
    }

    /**
     * Carries no data; apply calls the no-argument overload.
     */
    inner class ShowError2Command : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showError()
        }
    }

    /**
     * Holds the Throwable for the Throwable overload.
     */
    inner class ShowError3Command(val error: Throwable?) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showError(error)
        }
    }

    /**
     * Holds the resource id for the Int toast overload.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IAfpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showToast(resId)
        }
    }

    /**
     * Holds the string for the String toast overload.
     */
    inner class ShowToast1Command(val msg: String?) : ViewCommand<IAfpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IAfpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String?) : ViewCommand<IAfpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IAfpScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IAfpScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * Holds only the event; LogEvent1Command below adds the Int value.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?) : ViewCommand<IAfpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int) : ViewCommand<IAfpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String?) : ViewCommand<IAfpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * Two-argument variant; the three-argument one follows.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?) : ViewCommand<IAfpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Adds toastMessageId so replay reaches the three-argument overload.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int) : ViewCommand<IAfpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Keeps the same array reference that was passed to startActivities.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>?) : ViewCommand<IAfpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent?) : ViewCommand<IAfpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.startActivity(intent)
        }
    }


    /**
     * One-execution, matching the interface default.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IAfpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setActive(enabled)
        }
    }

    /**
     * Holds the DeviceModel reference until delivery.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel?) : ViewCommand<IAfpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.startUsersActivity(deviceModel)
        }
    }

    inner class SetAutoMountEnabledCommand(val enabled: Boolean) : ViewCommand<IAfpScreen>("setAutoMountEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setAutoMountEnabled(enabled)
        }
    }

    inner class SetAnonymousAccessEnabledCommand(val enabled: Boolean) : ViewCommand<IAfpScreen>("setAnonymousAccessEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setAnonymousAccessEnabled(enabled)
        }
    }

    inner class SetServerNameCommand(val name: String?) : ViewCommand<IAfpScreen>("setServerName", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setServerName(name)
        }
    }

    /**
     * AddToEndSingleStrategy here matches the annotation on setUsers in IAfpScreen, so only the
     * newest users list survives in the queue.
     */
    inner class SetUsersCommand(val users: List<RouterUserInfo>?) : ViewCommand<IAfpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setUsers(users)
        }
    }

    inner class SetUsersVisibilityCommand(val isVisible: Boolean) : ViewCommand<IAfpScreen>("setUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setUsersVisibility(isVisible)
        }
    }

    inner class SetManageUsersVisibilityCommand(val isVisible: Boolean) : ViewCommand<IAfpScreen>("setManageUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setManageUsersVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingleStrategy keeps this command so each attaching view wires its listeners.
     */
    inner class SetListenersCommand : ViewCommand<IAfpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setListeners()
        }
    }

    /**
     * One-execution, so the dialog is not reopened on reattach.
     */
    inner class ShowStorageDialogCommand(val deviceModel: DeviceModel?) : ViewCommand<IAfpScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showStorageDialog(deviceModel)
        }
    }

    /**
     * Holds both the shares list and the LsModel so replay restores them together.
     */
    inner class ShowSharesCommand(val list: List<ShareModel>?, val ls: LsModel?) : ViewCommand<IAfpScreen>("showShares", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.showShares(list, ls)
        }
    }

    /**
     * AddToEndSingleStrategy, matching the interface annotation, so the latest visibility value is
     * reapplied on each attach.
     */
    inner class SetResourcesNotSelectedInfoVisibilityCommand(val isVisible: Boolean) : ViewCommand<IAfpScreen>("setResourcesNotSelectedInfoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAfpScreen) {
            mvpView.setResourcesNotSelectedInfoVisibility(isVisible)
        }
    }

}
