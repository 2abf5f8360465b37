/*
 * Implements the screen interface as a view-state that sits between the presenter and any attached
 * views. Each method wraps its arguments in a command object and lets the command queue apply that
 * command's strategy. It then forwards the call to every attached view and lets the queue run its
 * post-delivery step. Commands with OneExecutionStateStrategy leave the queue once delivered,
 * while AddToEndSingleStrategy commands stay and are replayed on the next attach. When no view is
 * attached, a call is only queued and is delivered once a view attaches. Methods inherited from
 * the base save-button screen follow the same pattern.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel

/**
 * The queue reads each command's strategy from the class passed to ViewCommand, not from the
 * interface annotation. Here the six AddToEndSingle interface methods use that strategy in their
 * commands, and every other command uses OneExecutionStateStrategy.
 */
class `IIpsecL2tpScreen$$State`: MvpViewState<IIpsecL2tpScreen>(), IIpsecL2tpScreen {
    /**
     * Every method below follows the same four steps: build a command, let the queue place it by
     * strategy, call each attached view, then let the queue finish the command.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        val setActiveEnabledCommand = SetActiveEnabledCommand(enabled)

        // This runs before delivery so the command is already in the queue. If no view is
        // attached, the command stays there and is applied when a view attaches.
        mViewCommands.beforeApply(setActiveEnabledCommand)

        // With no attached view, nothing is called and afterApply is skipped. A one-shot command
        // is then left in the queue and runs on the next attach instead of being lost.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setActiveEnabled(enabled)
            }
            // For a one-shot command this removes it from the queue, so a view attached later does
            // not receive setActiveEnabled a second time.
            mViewCommands.afterApply(setActiveEnabledCommand)
        }
    }

    /**
     * This is one-shot, so a re-created view shows the switch state only if setActive is called
     * again.
     */
    override fun setActive(enabled: Boolean) {
        val setActiveCommand = SetActiveCommand(enabled)

        mViewCommands.beforeApply(setActiveCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setActive(enabled)
            }
            mViewCommands.afterApply(setActiveCommand)
        }
    }

    /**
     * Calling this twice while no view is attached queues two commands. Both run in order on the
     * next attach, so the activity is launched twice.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val startUsersActivityCommand = StartUsersActivityCommand(deviceModel)

        mViewCommands.beforeApply(startUsersActivityCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startUsersActivity(deviceModel)
            }
            mViewCommands.afterApply(startUsersActivityCommand)
        }
    }

    /**
     * The PSK text is delivered once. If several setPsk calls queue up while detached, all of them
     * run in order on attach and the last one wins on screen.
     */
    override fun setPsk(pskText: String) {
        val setPskCommand = SetPskCommand(pskText)

        mViewCommands.beforeApply(setPskCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPsk(pskText)
            }
            mViewCommands.afterApply(setPskCommand)
        }
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        val setMultiLoginEnabledCommand = SetMultiLoginEnabledCommand(enabled)

        mViewCommands.beforeApply(setMultiLoginEnabledCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setMultiLoginEnabled(enabled)
            }
            mViewCommands.afterApply(setMultiLoginEnabledCommand)
        }
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val setClientNatEnabledCommand = SetClientNatEnabledCommand(enabled)

        mViewCommands.beforeApply(setClientNatEnabledCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setClientNatEnabled(enabled)
            }
            mViewCommands.afterApply(setClientNatEnabledCommand)
        }
    }

    /**
     * The pool start address and the pool size travel as plain strings. This layer passes them
     * through without parsing or checking them.
     */
    override fun setPoolStartIp(poolStartIp: String) {
        val setPoolStartIpCommand = SetPoolStartIpCommand(poolStartIp)

        mViewCommands.beforeApply(setPoolStartIpCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPoolStartIp(poolStartIp)
            }
            mViewCommands.afterApply(setPoolStartIpCommand)
        }
    }

    override fun setPoolSize(poolSize: String) {
        val setPoolSizeCommand = SetPoolSizeCommand(poolSize)

        mViewCommands.beforeApply(setPoolSizeCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPoolSize(poolSize)
            }
            mViewCommands.afterApply(setPoolSizeCommand)
        }
    }

    /**
     * The whole UserModel is captured in the command, so a queued edit uses the object as it stood
     * when the command was built.
     */
    override fun editUserAddress(user: UserModel) {
        val editUserAddressCommand = EditUserAddressCommand(user)

        mViewCommands.beforeApply(editUserAddressCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.editUserAddress(user)
            }
            mViewCommands.afterApply(editUserAddressCommand)
        }
    }

    /**
     * The titles and selected index go to the view together. After delivery the command is
     * removed, so the dialog is not shown again on re-attach.
     */
    override fun showSelectIFaceDialog(selectIFaceTitles: List<String>, selectIFaceIndex: Int) {
        val showSelectIFaceDialogCommand = ShowSelectIFaceDialogCommand(selectIFaceTitles, selectIFaceIndex)

        mViewCommands.beforeApply(showSelectIFaceDialogCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSelectIFaceDialog(selectIFaceTitles, selectIFaceIndex)
            }
            mViewCommands.afterApply(showSelectIFaceDialogCommand)
        }
    }

    override fun showOptimizationDialog(mssTitles: List<String>, mssSelected: Int) {
        val showOptimizationDialogCommand = ShowOptimizationDialogCommand(mssTitles, mssSelected)

        mViewCommands.beforeApply(showOptimizationDialogCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showOptimizationDialog(mssTitles, mssSelected)
            }
            mViewCommands.afterApply(showOptimizationDialogCommand)
        }
    }

    /**
     * Example: setSelectIFace("A") then setSelectIFace("B") while detached leaves only the B
     * command queued, so a view attaching afterwards shows just B.
     */
    override fun setSelectIFace(title: String) {
        val setSelectIFaceCommand = SetSelectIFaceCommand(title)

        mViewCommands.beforeApply(setSelectIFaceCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectIFace(title)
            }
            mViewCommands.afterApply(setSelectIFaceCommand)
        }
    }

    override fun setSelectOptimization(title: String) {
        val setSelectOptimizationCommand = SetSelectOptimizationCommand(title)

        mViewCommands.beforeApply(setSelectOptimizationCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectOptimization(title)
            }
            mViewCommands.afterApply(setSelectOptimizationCommand)
        }
    }

    /**
     * This is kept and replayed, so the optimization row keeps its visibility across view
     * re-creation without another presenter call.
     */
    override fun setOptimizationVisibility(visible: Boolean) {
        val setOptimizationVisibilityCommand = SetOptimizationVisibilityCommand(visible)

        mViewCommands.beforeApply(setOptimizationVisibilityCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setOptimizationVisibility(visible)
            }
            mViewCommands.afterApply(setOptimizationVisibilityCommand)
        }
    }

    /**
     * The newest user list and isShowAddress flag replace any earlier SetUsersCommand in the
     * queue. They are reapplied to every view that attaches later.
     */
    override fun setUsers(users: List<UserModel>, isShowAddress: Boolean) {
        val setUsersCommand = SetUsersCommand(users, isShowAddress)

        mViewCommands.beforeApply(setUsersCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUsers(users, isShowAddress)
            }
            mViewCommands.afterApply(setUsersCommand)
        }
    }

    /**
     * A second call removes the first queued SetListenersCommand rather than adding a duplicate,
     * so each attach binds listeners once.
     */
    override fun setListeners() {
        val setListenersCommand = SetListenersCommand()

        mViewCommands.beforeApply(setListenersCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setListeners()
            }
            mViewCommands.afterApply(setListenersCommand)
        }
    }

    /**
     * Unlike the showError overloads, this error remains queued after display. It is shown again
     * after re-attach until another showPskError call, with any errorId, takes its place.
     */
    override fun showPskError(errorId: Int) {
        val showPskErrorCommand = ShowPskErrorCommand(errorId)

        mViewCommands.beforeApply(showPskErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPskError(errorId)
            }
            mViewCommands.afterApply(showPskErrorCommand)
        }
    }

    /**
     * This method and the others down to startActivity come from the base screen interface. Here
     * all of them are one-shot.
     */
    override fun onDataChanged() {
        val onDataChangedCommand = OnDataChangedCommand()

        mViewCommands.beforeApply(onDataChangedCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataChanged()
            }
            mViewCommands.afterApply(onDataChangedCommand)
        }
    }

    /**
     * One-shot commands keep call order. So onDataChanged followed by resetDataChangeState while
     * detached reach the view in that same order on attach.
     */
    override fun resetDataChangeState() {
        val resetDataChangeStateCommand = ResetDataChangeStateCommand()

        mViewCommands.beforeApply(resetDataChangeStateCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.resetDataChangeState()
            }
            mViewCommands.afterApply(resetDataChangeStateCommand)
        }
    }

    /**
     * A close issued while no view is attached is held and runs as soon as a view attaches.
     */
    override fun close() {
        val closeCommand = CloseCommand()

        mViewCommands.beforeApply(closeCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(closeCommand)
        }
    }

    /**
     * Each showError overload has its own command class: a message, a resource id, no argument,
     * and a Throwable. All four are one-shot.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)

        mViewCommands.beforeApply(showErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(showErrorCommand)
        }
    }

    override fun showError(resourceId: Int) {
        val showErrorCommand = ShowError1Command(resourceId)

        mViewCommands.beforeApply(showErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(showErrorCommand)
        }
    }

    override fun showError() {
        val showErrorCommand = ShowError2Command()

        mViewCommands.beforeApply(showErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(showErrorCommand)
        }
    }

    override fun showError(error: Throwable) {
        val showErrorCommand = ShowError3Command(error)

        mViewCommands.beforeApply(showErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(showErrorCommand)
        }
    }

    /**
     * The two showToast overloads map to ShowToastCommand for a resource id and ShowToast1Command
     * for a string.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)

        mViewCommands.beforeApply(showToastCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(showToastCommand)
        }
    }

    override fun showToast(msg: String) {
        val showToastCommand = ShowToast1Command(msg)

        mViewCommands.beforeApply(showToastCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(showToastCommand)
        }
    }

    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()

        mViewCommands.beforeApply(showLoadingAnywayCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(showLoadingAnywayCommand)
        }
    }

    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)

        mViewCommands.beforeApply(showTitleCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(showTitleCommand)
        }
    }

    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()

        mViewCommands.beforeApply(showLoadingCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(showLoadingCommand)
        }
    }

    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()

        mViewCommands.beforeApply(hideLoadingCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(hideLoadingCommand)
        }
    }

    /**
     * The analytics event goes through the view. It is delivered once, including when it was
     * queued while detached.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val logEventCommand = LogEventCommand(event)

        mViewCommands.beforeApply(logEventCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(logEventCommand)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEventCommand = LogEvent1Command(event, value)

        mViewCommands.beforeApply(logEventCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(logEventCommand)
        }
    }

    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)

        mViewCommands.beforeApply(openUrlCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(openUrlCommand)
        }
    }

    /**
     * The two copyToClipboard overloads map to separate command classes. Only the second carries a
     * toast message id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)

        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(copyToClipboardCommand)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboardCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)

        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(copyToClipboardCommand)
        }
    }

    /**
     * The intent array is stored in the command as given and handed unchanged to each view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)

        mViewCommands.beforeApply(startActivitiesCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(startActivitiesCommand)
        }
    }

    override fun startActivity(intent: Intent) {
        val startActivityCommand = StartActivityCommand(intent)

        mViewCommands.beforeApply(startActivityCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(startActivityCommand)
        }
    }

    /**
     * Each command class holds the arguments of one call, and apply repeats that call on a single
     * view. The first ViewCommand argument is a tag string, which overloads here share.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIpsecL2tpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IIpsecL2tpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * This class shares the copyToClipboard tag with CopyToClipboardCommand but is a separate
     * class that also carries the toast message id.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIpsecL2tpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIpsecL2tpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIpsecL2tpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * LogEvent1Command carries an extra Int value alongside the event and shares the logEvent tag
     * with LogEventCommand.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IIpsecL2tpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IIpsecL2tpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIpsecL2tpScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IIpsecL2tpScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIpsecL2tpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIpsecL2tpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIpsecL2tpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIpsecL2tpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showToast(resId)
        }
    }

    /**
     * This command keeps the Throwable until it is delivered, then the queue drops it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIpsecL2tpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IIpsecL2tpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.close()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIpsecL2tpScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand : ViewCommand<IIpsecL2tpScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.onDataChanged()
        }
    }

    /**
     * The field is named resId while the interface parameter is errorId. The value passes through
     * unchanged.
     */
    inner class ShowPskErrorCommand(val resId: Int) : ViewCommand<IIpsecL2tpScreen>("showPskError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showPskError(resId)
        }
    }

    inner class SetListenersCommand : ViewCommand<IIpsecL2tpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setListeners()
        }
    }

    /**
     * addressVisible carries the isShowAddress flag that setUsers received. Replaying this command
     * reapplies the list and the flag together.
     */
    inner class SetUsersCommand(val users: List<UserModel>, val addressVisible: Boolean) : ViewCommand<IIpsecL2tpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setUsers(users, addressVisible)
        }
    }

    inner class SetOptimizationVisibilityCommand(val visible: Boolean) : ViewCommand<IIpsecL2tpScreen>("setOptimizationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setOptimizationVisibility(visible)
        }
    }

    /**
     * The two selection commands carry a display title, not an index. A replayed title does not
     * depend on the list the dialog showed.
     */
    inner class SetSelectOptimizationCommand(val value: String) : ViewCommand<IIpsecL2tpScreen>("setSelectOptimization", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setSelectOptimization(value)
        }
    }

    inner class SetSelectIFaceCommand(val value: String) : ViewCommand<IIpsecL2tpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setSelectIFace(value)
        }
    }

    /**
     * Both dialog commands carry the item list and the selected index. Once applied they leave the
     * queue, so view re-creation does not bring the dialog back.
     */
    inner class ShowOptimizationDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IIpsecL2tpScreen>("showOptimizationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showOptimizationDialog(items, selectedItem)
        }
    }

    inner class ShowSelectIFaceDialogCommand(val items: List<String>, val selectedItem: Int) : ViewCommand<IIpsecL2tpScreen>("showSelectIFaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.showSelectIFaceDialog(items, selectedItem)
        }
    }

    inner class EditUserAddressCommand(val user: UserModel) : ViewCommand<IIpsecL2tpScreen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.editUserAddress(user)
        }
    }

    /**
     * The pool size stays the string the presenter passed in.
     */
    inner class SetPoolSizeCommand(val size: String) : ViewCommand<IIpsecL2tpScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPoolSize(size)
        }
    }

    /**
     * The pool start address also stays a string. The view receives exactly what setPoolStartIp
     * got.
     */
    inner class SetPoolStartIpCommand(val address: String) : ViewCommand<IIpsecL2tpScreen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPoolStartIp(address)
        }
    }

    inner class SetClientNatEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecL2tpScreen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setClientNatEnabled(enabled)
        }
    }

    inner class SetMultiLoginEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecL2tpScreen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setMultiLoginEnabled(enabled)
        }
    }

    inner class SetPskCommand(val psk: String) : ViewCommand<IIpsecL2tpScreen>("setPsk", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setPsk(psk)
        }
    }

    /**
     * This command holds the DeviceModel for the launch. If it is queued while detached, it keeps
     * that object until a view receives it.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IIpsecL2tpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.startUsersActivity(deviceModel)
        }
    }

    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IIpsecL2tpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setActive(enabled)
        }
    }

    /**
     * A new command is built on each call, so two setActiveEnabled calls give two independent
     * commands. If they queue while detached, both run in order.
     */
    inner class SetActiveEnabledCommand(val enabled: Boolean) : ViewCommand<IIpsecL2tpScreen>("setActiveEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIpsecL2tpScreen) {
            mvpView.setActiveEnabled(enabled)
        }
    }
}
