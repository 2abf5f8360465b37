/*
 * Buffers presenter calls to the users-list view so they are not lost while no view is attached.
 * Each override wraps its arguments in a command and lets the queue's strategy decide whether to
 * keep it. It then forwards the call to every attached view and lets the strategy drop or keep the
 * command. The inner command classes carry the arguments, a tag equal to the method name and a
 * strategy class. When a view attaches, the queued commands are replayed through their apply
 * methods. The strategy in each command therefore decides what a returning view sees: the latest
 * state, a pending one-shot action, or nothing at all.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.Intent
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter talks to this object as if it were the screen, while real views attach to and
 * detach from MvpViewState. views holds the attached views and viewCommands is the queue replayed
 * on attach. Every override below follows the same four steps, so a change to that order must be
 * made in all of them.
 */
class `IUsersListScreen$$State` : MvpViewState<IUsersListScreen>(), IUsersListScreen {
    /**
     * The command holds the listener lambda, so a confirmation requested while no view is attached
     * is shown later and still calls back into the same code.
     */
    override fun showDeleteUserAlert(listener: () -> Unit) {
        ShowDeleteUserAlertCommand(listener).apply {
            // This runs before the view check so the strategy can queue the command even when
            // nothing is attached; AddToEndSingleStrategy also removes an older command with the
            // same tag here.
            viewCommands.beforeApply(this)
            // With no view attached the method returns here and skips afterApply, so a one-shot
            // command stays queued until a view attaches; a SkipStrategy command is never queued
            // and is simply lost.
            if (hasNotView()) return
            // This calls the view directly rather than through the command's apply, but it passes
            // the same arguments, so the effect is the same.
            views.forEach { it.showDeleteUserAlert(listener) }
            // For OneExecutionStateStrategy this removes the delivered command, so a later
            // reattach does not repeat the dialog.
            viewCommands.afterApply(this)
        }
    }

    /**
     * This opens the editor as a one-shot command, so a view that reattaches after the command was
     * delivered does not open it a second time.
     */
    override fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo) {
        EditUserCommand(deviceModel, userInfo).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.editUser(deviceModel, userInfo) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Handled the same one-shot way as editUser, but only the device model is carried.
     */
    override fun createUser(deviceModel: DeviceModel) {
        CreateUserCommand(deviceModel).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.createUser(deviceModel) }
            viewCommands.afterApply(this)
        }
    }

    override fun showAccessEditorDialog(
        httpPortList: List<String>,
        httpPortSelection: Int,
        httpsPortVisible: Boolean,
        httpsPortList: List<String>,
        httpsPortSelection: Int,
        telnetPort: Int,
        sshPort: Int?,
        securityLevelSelection: Int,
        viaTelnet: Boolean?,
        viaSsh: Boolean?,
        viaHttp: Boolean?,
        httpPortDefault: Int,
        httpsPortDefault: Int,
        telnetPortDefault: Int,
        sshPortDefault: Int,
        urlDnsAddress: String) {
        // The values are stored in the command in parameter order, and the nullable sshPort and
        // via flags are kept as given, null included; a replayed dialog therefore matches the
        // original call exactly.
        ShowAccessEditorDialogCommand(
            httpPortList,
            httpPortSelection,
            httpsPortVisible,
            httpsPortList,
            httpsPortSelection,
            telnetPort,
            sshPort,
            securityLevelSelection,
            viaTelnet,
            viaSsh,
            viaHttp,
            httpPortDefault,
            httpsPortDefault,
            telnetPortDefault,
            sshPortDefault,
            urlDnsAddress
        ).apply {
            // If this order changes, the dialog may be lost or shown twice: the command must be
            // queued before the view check and removed only after delivery.
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showAccessEditorDialog(
                    httpPortList,
                    httpPortSelection,
                    httpsPortVisible,
                    httpsPortList,
                    httpsPortSelection,
                    telnetPort,
                    sshPort,
                    securityLevelSelection,
                    viaTelnet,
                    viaSsh,
                    viaHttp,
                    httpPortDefault,
                    httpsPortDefault,
                    telnetPortDefault,
                    sshPortDefault,
                    urlDnsAddress
                )
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A new list replaces any queued older one under AddToEndSingleStrategy, so a reattached view
     * receives only the latest list. The command stores the ArrayList it was given, not a copy, so
     * changes the caller makes to that list before replay show up in the view.
     */
    override fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>) {
        ShowUsersCommand(usersInfoArrayList).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showUsers(usersInfoArrayList) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Because close is one-shot, a close requested while detached is held and applied to the next
     * view that attaches.
     */
    override fun close() {
        CloseCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.close() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * All four showError overloads share the tag "showError" but use separate command classes.
     * Under OneExecutionStateStrategy each call is queued on its own, none replaces another, and
     * each is delivered once.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError(message) }
            viewCommands.afterApply(this)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError(resourceId) }
            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError() }
            viewCommands.afterApply(this)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError(error) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Toasts and snackbars are one-shot, so a message is shown once and is not repeated when the
     * view comes back.
     */
    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showToast(resId) }
            viewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showToast(msg) }
            viewCommands.afterApply(this)
        }
    }

    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSnackBar(msg) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading, this uses a one-shot strategy, so a replay after reattach does not bring
     * this loader back.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoadingAnyway() }
            viewCommands.afterApply(this)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showTitle(title) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading have different tags, so both can be queued at once, and each new
     * call moves its own command to the end. For example, showLoading then hideLoading replays in
     * that order and the loader ends hidden. A later showLoading moves to last place, so the
     * replay ends with the loader shown.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoading() }
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.hideLoading() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Under SkipStrategy the event is never stored; if no view is attached it is dropped and not
     * logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.logEvent(event) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Same dropping rule as the single-argument logEvent; the value is logged only if a view is
     * attached at call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.logEvent(event, value) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The title and info are held until delivery, so an info dialog requested while detached still
     * appears once.
     */
    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showInfoDialog(title, info) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Being one-shot, a URL is opened once and not again when a view is recreated.
     */
    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openUrl(url) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The two copyToClipboard overloads share one tag, and each call is still delivered on its
     * own, once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.copyToClipboard(label, copiedText) }
            viewCommands.afterApply(this)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The command stores the Intent array it was given and launches it once, on delivery.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.startActivities(intents) }
            viewCommands.afterApply(this)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.startActivity(intent) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndSingleStrategy the latest colour is kept and reapplied to each view that
     * attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.setStatusBarColor(resId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag "showUsers" is the key AddToEndSingleStrategy matches to find and replace an older
     * pending list.
     */
    inner class ShowUsersCommand(
        val usersInfoArrayList: ArrayList<RouterUserInfo>
    ) : ViewCommand<IUsersListScreen>("showUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showUsers(usersInfoArrayList)
        }
    }

    /**
     * The command keeps the listener alive until it is applied, so code captured by the lambda
     * stays reachable while the command is queued.
     */
    inner class ShowDeleteUserAlertCommand(
        val listener: () -> Unit
    ) : ViewCommand<IUsersListScreen>("showDeleteUserAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showDeleteUserAlert(listener)
        }
    }

    inner class EditUserCommand(
        val deviceModel: DeviceModel,
        val userInfo: RouterUserInfo
    ) : ViewCommand<IUsersListScreen>("editUser", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.editUser(deviceModel, userInfo)
        }
    }

    inner class CreateUserCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IUsersListScreen>("createUser", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.createUser(deviceModel)
        }
    }

    /**
     * The fields follow the interface parameters in order, and apply passes them back in that
     * order. Adding a parameter means changing the interface method, the override above and both
     * lists here, or replayed dialogs will get values in the wrong slots.
     */
    inner class ShowAccessEditorDialogCommand(
        val httpPortList: List<String>,
        val httpPortSelection: Int,
        val httpsPortVisible: Boolean,
        val httpsPortList: List<String>,
        val httpsPortSelection: Int,
        val telnetPort: Int,
        val sshPort: Int?,
        val securityLevelSelection: Int,
        val viaTelnet: Boolean?,
        val viaSsh: Boolean?,
        val viaHttp: Boolean?,
        val httpPortDefault: Int,
        val httpsPortDefault: Int,
        val telnetPortDefault: Int,
        val sshPortDefault: Int,
        val urlDnsAddress: String
    ) : ViewCommand<IUsersListScreen>("showAccessEditorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showAccessEditorDialog(
                httpPortList,
                httpPortSelection,
                httpsPortVisible,
                httpsPortList,
                httpsPortSelection,
                telnetPort,
                sshPort,
                securityLevelSelection,
                viaTelnet,
                viaSsh,
                viaHttp,
                httpPortDefault,
                httpsPortDefault,
                telnetPortDefault,
                sshPortDefault,
                urlDnsAddress
            )
        }
    }

    /**
     * Carries no data. A queued close is applied only on delivery and then removed.
     */
    inner class CloseCommand : ViewCommand<IUsersListScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.close()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IUsersListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showError(message)
        }
    }

    /**
     * The number in the class name tells the overloads apart. The tag stays "showError", so the
     * strategy treats all error commands alike.
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IUsersListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showError(resourceId)
        }
    }

    /**
     * Calls the no-argument showError and, like its siblings, is removed once delivered.
     */
    inner class ShowError2Command : ViewCommand<IUsersListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IUsersListScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IUsersListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IUsersListScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<IUsersListScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IUsersListScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showLoadingAnyway()
        }
    }

    /**
     * The title is kept under its own tag, so a reattached view gets the latest title, which
     * replaces any earlier one.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IUsersListScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showTitle(title)
        }
    }

    /**
     * Kept in the queue under the tag "showLoading". How it is ordered against hideLoading decides
     * whether a reattached view shows the loader.
     */
    inner class ShowLoadingCommand : ViewCommand<IUsersListScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showLoading()
        }
    }

    /**
     * Kept under its own tag "hideLoading" rather than removing the queued showLoading, so both
     * are replayed in the order they were last called.
     */
    inner class HideLoadingCommand : ViewCommand<IUsersListScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.hideLoading()
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so apply is never used for replay.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<IUsersListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * Like LogEventCommand, it is never stored. The extra value goes to the view only when the
     * call happens while a view is attached.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IUsersListScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<IUsersListScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.showInfoDialog(title, info)
        }
    }

    /**
     * One-shot, so the URL is not reopened after the view is recreated.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IUsersListScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IUsersListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Also carries a toast message id. It shares the "copyToClipboard" tag but is queued apart
     * from the two-argument form.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IUsersListScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<IUsersListScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.startActivities(intents)
        }
    }

    /**
     * One-shot, so a replay does not start the activity again.
     */
    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IUsersListScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.startActivity(intent)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so only the most recent colour stays pending under the tag
     * "setStatusBarColor".
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<IUsersListScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IUsersListScreen) {
            viewState.setStatusBarColor(resId)
        }
    }
}
