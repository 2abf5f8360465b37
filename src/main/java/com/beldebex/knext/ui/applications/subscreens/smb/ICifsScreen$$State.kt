/*
 * Records every ICifsScreen call as a command object, so a presenter can drive the screen whether
 * or not a view is attached at the moment of the call. Each override follows one path. It builds a
 * command that captures the arguments and passes it to mViewCommands.beforeApply. It then calls
 * the same method directly on every attached view, and only after that calls afterApply. When no
 * view is attached, afterApply is skipped and the command stays queued for MvpViewState to replay
 * on the next attach. The inner command classes carry the arguments plus a strategy class that
 * decides where a command lands in the queue and whether it survives delivery.
 */
package com.beldebex.knext.ui.applications.subscreens.smb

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
 * Stands between presenter and views: mViews holds the currently attached screens, and
 * mViewCommands is one queue shared by all overrides. Queue order therefore equals call order, and
 * that is the order a newly attached view receives the commands in.
 */
class `ICifsScreen$$State`: MvpViewState<ICifsScreen>(), ICifsScreen {

    /**
     * Trace: setActive(true) is called while no fragment is attached. beforeApply queues the
     * command, the view check fails and afterApply is skipped. On attach the view receives
     * setActive(true) once, and the one-execution strategy then drops it.
     */
    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        // beforeApply must come before the delivery loop so the command is recorded even when
        // nobody is attached; the strategy chosen in the command class decides its place in the
        // queue.
        this.mViewCommands.beforeApply(command)
        // A null or empty view set means the call cannot be delivered now, so afterApply is
        // withheld and the queued command waits for the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setActive(enabled)
            }
            // afterApply lets the strategy clean up after delivery; for a one-execution command
            // this removes it, so a later attach does not see it again.
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is one-execution: if requested while detached, the users screen opens once on the
     * next attach and is not reopened by any attach after that.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.startUsersActivity(deviceModel)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Because this toggle is one-execution, a view that attaches after delivery gets no copy of
     * the value from the queue; it must keep or reload the switch state itself.
     */
    override fun setAutoMountEnabled(enabled: Boolean) {
        val command = SetAutoMountEnabledCommand(enabled)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setAutoMountEnabled(enabled)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Boolean is fixed inside the command when the call is made, so a replay after attach uses
     * the value passed at call time, not any later one.
     */
    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        val command = SetAnonymousAccessEnabledCommand(enabled)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setAnonymousAccessEnabled(enabled)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Two calls while detached both stay queued, because one-execution commands are appended
     * rather than replaced. setServerName("A") then setServerName("B") replays as A then B,
     * leaving B displayed.
     */
    override fun setServerName(name: String) {
        val command = SetServerNameCommand(name)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setServerName(name)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same delivery rules as setServerName; queued values are replayed in call order and removed
     * after the first delivery.
     */
    override fun setWorkingGroupName(name: String) {
        val command = SetWorkingGroupNameCommand(name)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setWorkingGroupName(name)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Keep-latest command: beforeApply drops any earlier queued SetUsersCommand and appends this
     * one, and afterApply leaves it queued. Every later attach therefore gets the last list again.
     * Example: setUsers(a) then setUsers(b) leaves only b, which is replayed on each attach.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setUsers(users)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, unlike the keep-latest user list it sits beside, so after reattach the list
     * can come back while this visibility flag does not.
     */
    override fun setUsersVisibility(isVisible: Boolean) {
        val command = SetUsersVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setUsersVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Delivered once; a reattached view does not get this visibility from the queue and starts
     * from whatever its own layout sets.
     */
    override fun setManageUsersVisibility(isVisible: Boolean) {
        val command = SetManageUsersVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setManageUsersVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * setListeners stays queued after delivery, so each newly attached view instance has
     * setListeners replayed and wires its own handlers. Repeated calls still leave only one entry.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setListeners()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, so the dialog is requested exactly once per call and is not shown again when
     * a view reattaches later.
     */
    override fun showStorageDialog(deviceModel: DeviceModel) {
        val command = ShowStorageDialogCommand(deviceModel)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showStorageDialog(deviceModel)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Both arguments travel in one command, so the list and the LsModel are always replayed
     * together. A newer call replaces the older pair, and that pair is replayed on every attach.
     */
    override fun showShares(list: List<ShareModel>, ls: LsModel) {
        val command = ShowSharesCommand(list, ls)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showShares(list, ls)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Keep-latest, so the last visibility passed here is restored on every attach, unlike
     * setUsersVisibility, which is delivered only once.
     */
    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        val command = SetResourcesNotSelectedInfoVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.setResourcesNotSelectedInfoVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued in call order with resetDataChangeState. onDataChanged followed by
     * resetDataChangeState while detached replays as change then reset, so the view ends in the
     * reset state.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.onDataChanged()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries no arguments; its effect depends only on where it falls in the queue relative to
     * onDataChanged.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.resetDataChangeState()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued like any other command while detached, so close reaches the view on its next attach
     * and then leaves the queue.
     */
    override fun close() {
        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.close()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * showError has four overloads that map to four numbered command classes, all tagged
     * "showError"; each call is queued and delivered separately.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showError(message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Int is passed on unchanged as resourceId; this class does not check or resolve it.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showError(resourceId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The argument-less overload still creates a fresh command object per call, so two calls while
     * detached replay two errors.
     */
    override fun showError() {
        val command = ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showError()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is held by the queued command until delivery, which for a detached screen
     * means until the next attach.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showError(error)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Toasts are one-execution: a toast requested while detached appears once on attach and is not
     * repeated after that.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showToast(resId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * String overload of showToast, mapped to ShowToast1Command; it follows the same queueing as
     * the resource-id form.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showToast(msg)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Separate command from showLoading, so the two are queued and replayed independently.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showLoadingAnyway()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showTitle(title)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading then hideLoading while detached replays as show then hide, ending with loading
     * hidden; the reverse order would leave it visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.showLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each hide is delivered once and then removed, so it does not cancel a showLoading queued
     * after it.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.hideLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Analytics events raised while detached are queued and logged once when a view attaches, in
     * their original order.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.logEvent(event)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Int value is bound into LogEvent1Command together with the event, so the pair is
     * replayed as a unit.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.logEvent(event, value)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, so the URL is opened once per call and not again on reattach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.openUrl(url)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Label and text are captured together; the overload with a toast id uses its own command
     * class.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.copyToClipboard(label, copiedText)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Three-argument form, kept in CopyToClipboard1Command so it is not confused with the
     * two-argument command when replayed.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.copyToClipboard(label, copiedText, toastMessageId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Intent array is held by the command until delivery and passed on as one call, not split
     * into single starts.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.startActivities(intents)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * An Intent started while detached is launched once on the next attach, then leaves the queue.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (i in mViews) {
                i.startActivity(intent)
            }
            this.mViewCommands.afterApply(command)
        }
    }
    /**
     * The first constructor argument is the command tag and the second is the strategy class
     * MvpViewState consults for this command; apply is what a replay calls on a newly attached
     * view.
     */
    inner class SetActiveCommand(val enabled:Boolean) : ViewCommand<ICifsScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setActive(enabled)
        }
    }

    inner class StartUsersActivityCommand(val deviceModel:DeviceModel) : ViewCommand<ICifsScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.startUsersActivity(deviceModel)
        }
    }

    inner class SetAutoMountEnabledCommand(val enabled:Boolean) : ViewCommand<ICifsScreen>("setAutoMountEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setAutoMountEnabled(enabled)
        }
    }

    inner class SetAnonymousAccessEnabledCommand(val enabled:Boolean) : ViewCommand<ICifsScreen>("setAnonymousAccessEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setAnonymousAccessEnabled(enabled)
        }
    }

    inner class SetServerNameCommand(val name:String) : ViewCommand<ICifsScreen>("setServerName", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setServerName(name)
        }
    }

    inner class SetWorkingGroupNameCommand(val name:String) : ViewCommand<ICifsScreen>("setWorkingGroupName", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setWorkingGroupName(name)
        }
    }

    /**
     * AddToEndSingleStrategy, matching the annotation on setUsers; this is what lets the last list
     * survive delivery and come back on each attach.
     */
    inner class SetUsersCommand(val users:List<RouterUserInfo>) : ViewCommand<ICifsScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setUsers(users)
        }
    }

    inner class SetUsersVisibilityCommand(val isVisible:Boolean) : ViewCommand<ICifsScreen>("setUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setUsersVisibility(isVisible)
        }
    }

    inner class SetManageUsersVisibilityCommand(val isVisible:Boolean) : ViewCommand<ICifsScreen>("setManageUsersVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setManageUsersVisibility(isVisible)
        }
    }

    /**
     * Takes no fields, so replacing an earlier queued copy loses nothing; one entry always remains
     * after the first call.
     */
    inner class SetListenersCommand() : ViewCommand<ICifsScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setListeners()
        }
    }

    inner class ShowStorageDialogCommand(val deviceModel:DeviceModel) : ViewCommand<ICifsScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showStorageDialog(deviceModel)
        }
    }

    /**
     * Keep-latest with two fields; replacement swaps out both the list and the LsModel of the
     * older command.
     */
    inner class ShowSharesCommand(val list:List<ShareModel>, val ls: LsModel) : ViewCommand<ICifsScreen>("showShares", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showShares(list, ls)
        }
    }

    /**
     * Keep-latest, so its apply runs again on each attach with the last flag passed.
     */
    inner class SetResourcesNotSelectedInfoVisibilityCommand(val isVisible:Boolean) : ViewCommand<ICifsScreen>("setResourcesNotSelectedInfoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.setResourcesNotSelectedInfoVisibility(isVisible)
        }
    }

    inner class OnDataChangedCommand() : ViewCommand<ICifsScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.onDataChanged()
        }
    }

    inner class ResetDataChangeStateCommand() : ViewCommand<ICifsScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.resetDataChangeState()
        }
    }

    inner class CloseCommand() : ViewCommand<ICifsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand(val message:String) : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Shares the "showError" tag with its sibling commands; the class, not the tag, tells the
     * overloads apart when apply runs.
     */
    inner class ShowError1Command(val resourceId:Int) : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command() : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error:Throwable) : ViewCommand<ICifsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId:Int) : ViewCommand<ICifsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg:String) : ViewCommand<ICifsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() : ViewCommand<ICifsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title:String) : ViewCommand<ICifsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingCommand() : ViewCommand<ICifsScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand() : ViewCommand<ICifsScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.hideLoading()
        }
    }

    inner class LogEventCommand(val event:AnalyticsHelper.EVENT) : ViewCommand<ICifsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * The numeric suffix marks the second logEvent overload; apply forwards both fields.
     */
    inner class LogEvent1Command(val event:AnalyticsHelper.EVENT, val value:Int) : ViewCommand<ICifsScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url:String) : ViewCommand<ICifsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label:String, val copiedText:String) : ViewCommand<ICifsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label:String, val copiedText:String, val toastMessageId:Int) : ViewCommand<ICifsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * apply passes the same array instance it was built with.
     */
    inner class StartActivitiesCommand(val intents:Array<Intent>) : ViewCommand<ICifsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * The last command class; like most here it uses OneExecutionStateStrategy, so it is applied
     * at most once per queued call.
     */
    inner class StartActivityCommand(val intent:Intent) : ViewCommand<ICifsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ICifsScreen) {
            mvpView.startActivity(intent)
        }
    }

}
