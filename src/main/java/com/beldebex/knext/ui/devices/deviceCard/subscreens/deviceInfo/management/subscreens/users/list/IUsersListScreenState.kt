/*
 * Moxy view state for the users-list screen: it implements every screen method by wrapping the
 * arguments in a command object. It records that command in the shared mViewCommands queue, then
 * forwards the call to each view in mViews. Each command's strategy decides whether it stays
 * queued, so a view that attaches later is replayed the lasting state while one-shot actions are
 * not repeated. Every forwarding method keeps the same order: beforeApply, an early return when no
 * view is attached, the direct calls, then afterApply.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.DialogInterface
import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * It implements IUsersListScreen itself so the presenter can call it as if it were the view;
 * mViews and mViewCommands come from MvpViewState.
 */
class `IUsersListScreen$$State` : MvpViewState<IUsersListScreen>(), IUsersListScreen {
    /**
     * It keeps only the newest list. AddToEndSingleStrategy drops any earlier ShowUsersCommand
     * from the queue before appending this one, so after calls with list A and then list B, a view
     * that attaches later is given only B.
     */
    override fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>) {
        val command = ShowUsersCommand(usersInfoArrayList)
        // Recording comes first so the command is queued even when no view is attached to receive
        // it now.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so the command stays queued
        // as beforeApply left it and is delivered when a view attaches; every method below does
        // the same.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showUsers(usersInfoArrayList)
        }
        // This runs after delivery because, for one-shot strategies, this is where the command
        // leaves the queue; AddToEndSingleStrategy leaves the queue as it is here.
        mViewCommands.afterApply(command)
    }

    /**
     * The queued command holds the listener, so the listener stays referenced for as long as that
     * command remains in the queue.
     */
    override fun showDeleteUserAlert(listener: DialogInterface.OnClickListener) {
        val command = ShowDeleteUserAlertCommand(listener)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showDeleteUserAlert(listener)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This uses the same DeleteUserAlert tag as showDeleteUserAlert; how the two commands interact
     * in the queue is decided by AddToEndSingleTagStrategy.
     */
    override fun hideDeleteUserAlert() {
        val command = HideDeleteUserAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideDeleteUserAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This call is one-shot. With a view attached, afterApply removes the command after the call,
     * so a view attaching later does not open the editor again; with none attached, the command
     * waits in the queue for the next view.
     */
    override fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo) {
        val command = EditUserCommand(deviceModel, userInfo)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.editUser(deviceModel, userInfo)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Delivery is one-shot, as in editUser, and only the device model is carried.
     */
    override fun createUser(deviceModel: DeviceModel) {
        val command = CreateUserCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.createUser(deviceModel)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccessEditorDialog(
        httpPortList: List<String>,
        httpPortSelection: Int,
        telnetPort: Int,
        sshPort: Int?,
        securityLevelSelection: Int,
        viaTelnet: Boolean?,
        viaSsh: Boolean?,
        viaHttp: Boolean?,
        httpPortDefault: Int,
        telnetPortDefault: Int,
        sshPortDefault: Int
    ) {
        // The command keeps all eleven values, so a delayed delivery to a view attaching later
        // shows the dialog with the values from this call.
        val command =
            ShowAccessEditorDialogCommand(
                httpPortList,
                httpPortSelection,
                telnetPort,
                sshPort,
                securityLevelSelection,
                viaTelnet,
                viaSsh,
                viaHttp,
                httpPortDefault,
                telnetPortDefault,
                sshPortDefault
            )
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            // The argument order must match the interface exactly, since neighbouring parameters
            // share the types Int or Boolean? and a swapped pair would still compile.
            view.showAccessEditorDialog(
                httpPortList,
                httpPortSelection,
                telnetPort,
                sshPort,
                securityLevelSelection,
                viaTelnet,
                viaSsh,
                viaHttp,
                httpPortDefault,
                telnetPortDefault,
                sshPortDefault
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * From here on, only showLoading and hideLoading use a replayed strategy; every other method
     * below is one-shot.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own numbered command class but share the
     * showError tag. Being one-shot, several errors raised while no view is attached are all
     * queued and shown in call order once a view attaches.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads are one-shot, so a toast is shown once and not again when a new view
     * attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this variant is one-shot, so it is not restored when a view reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The title is one-shot, so a view attaching after delivery does not receive it again.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, so ShowLoadingCommand and
     * HideLoadingCommand never replace each other. For the calls show, hide, show, the first show
     * is dropped and the queue holds hide then show, so a newly attached view ends up showing the
     * loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest hide replaces any earlier queued hide; together with showLoading, whichever of
     * the pair sits later in the queue decides what a reattached view shows.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Delivery is one-shot, so the URL is opened once and not reopened when a view reattaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This shares the copyToClipboard tag with the three-argument overload but has its own command
     * class.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the intents array as passed, and one-shot delivery launches it once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class passes the method name as its tag, plus the strategy class, to
     * ViewCommand; apply repeats the stored call on the view it is given.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IUsersListScreen>("startActivity",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.startActivity(intent)
        }
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IUsersListScreen>("startActivities",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.startActivities(intents)
        }
    }
    /**
     * Shares the "copyToClipboard" tag with the two-argument overload. Both overloads are
     * one-shot, so neither is replayed on reattach.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IUsersListScreen>("copyToClipboard",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IUsersListScreen>("copyToClipboard",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }
    inner class OpenUrlCommand(val url: String) : ViewCommand<IUsersListScreen>("openUrl",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.openUrl(url)
        }
    }
    /**
     * One-shot, so each event of either overload is applied once and not again on reattach.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IUsersListScreen>("logEvent",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.logEvent(event, value)
        }
    }
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IUsersListScreen>("logEvent",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.logEvent(event)
        }
    }
    /**
     * With no fields, every queued instance is equivalent, and AddToEndSingleStrategy keeps at
     * most one.
     */
    inner class HideLoadingCommand : ViewCommand<IUsersListScreen>("hideLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.hideLoading()
        }
    }
    /**
     * With no fields, it is removed and re-appended by each showLoading call, which moves it
     * behind any queued HideLoadingCommand.
     */
    inner class ShowLoadingCommand : ViewCommand<IUsersListScreen>("showLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showLoading()
        }
    }
    inner class ShowTitleCommand(val title: String) : ViewCommand<IUsersListScreen>("showTitle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showTitle(title)
        }
    }
    inner class ShowLoadingAnywayCommand : ViewCommand<IUsersListScreen>("showLoadingAnyway",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showLoadingAnyway()
        }
    }
    /**
     * The number suffixes only tell apart overloads that share one tag; they do not change
     * behaviour.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IUsersListScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showToast(msg)
        }
    }
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IUsersListScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showToast(resId)
        }
    }
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IUsersListScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showError(error)
        }
    }
    inner class ShowError2Command : ViewCommand<IUsersListScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showError()
        }
    }
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IUsersListScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showError(resourceId)
        }
    }
    inner class ShowErrorCommand(val message: String) : ViewCommand<IUsersListScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showError(message)
        }
    }
    /**
     * Being one-shot, a close requested while no view is attached is delivered once to the next
     * view.
     */
    inner class CloseCommand : ViewCommand<IUsersListScreen>("close",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.close()
        }
    }
    /**
     * Every argument is stored as a val so apply can repeat the exact call later.
     */
    inner class ShowAccessEditorDialogCommand(val httpPortList: List<String>, val httpPortSelection: Int, val telnetPort: Int, val sshPort: Int?, val securityLevelSelection: Int, val viaTelnet: Boolean?, val viaSsh: Boolean?, val viaHttp: Boolean?, val httpPortDefault: Int, val telnetPortDefault: Int, val sshPortDefault: Int) : ViewCommand<IUsersListScreen>("showAccessEditorDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showAccessEditorDialog(httpPortList, httpPortSelection, telnetPort, sshPort, securityLevelSelection, viaTelnet, viaSsh, viaHttp, httpPortDefault, telnetPortDefault, sshPortDefault)
        }
    }
    /**
     * It holds only the device model, which is passed to the view unchanged on apply.
     */
    inner class CreateUserCommand(val deviceModel: DeviceModel) : ViewCommand<IUsersListScreen>("createUser",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.createUser(deviceModel)
        }
    }
    inner class EditUserCommand(val deviceModel: DeviceModel, val userInfo: RouterUserInfo) : ViewCommand<IUsersListScreen>("editUser",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.editUser(deviceModel, userInfo)
        }
    }
    /**
     * The tag is DeleteUserAlert rather than the method name, matching the interface annotation,
     * and the strategy is the project's AddToEndSingleTagStrategy.
     */
    inner class HideDeleteUserAlertCommand : ViewCommand<IUsersListScreen>("DeleteUserAlert",
        AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.hideDeleteUserAlert()
        }
    }
    /**
     * It shares its tag with HideDeleteUserAlertCommand and passes the stored listener to the view
     * on each apply.
     */
    inner class ShowDeleteUserAlertCommand(val listener: DialogInterface.OnClickListener) : ViewCommand<IUsersListScreen>("DeleteUserAlert",
        AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showDeleteUserAlert(listener)
        }
    }
    /**
     * This is the only interface method left on the class-level AddToEndSingleStrategy. The list
     * it holds is what a newly attached view is given until a later showUsers replaces it.
     */
    inner class ShowUsersCommand(val usersInfoArrayList: ArrayList<RouterUserInfo>) : ViewCommand<IUsersListScreen>("showUsers",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IUsersListScreen) {
            mvpView.showUsers(usersInfoArrayList)
        }
    }
}
