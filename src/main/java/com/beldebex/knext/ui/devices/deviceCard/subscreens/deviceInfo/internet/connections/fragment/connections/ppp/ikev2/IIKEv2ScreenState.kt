/*
 * Records every call made to the IKEv2 screen and passes it on to the attached views through
 * Moxy's view state. Each public method wraps its arguments in a matching inner command object and
 * lets the command queue (mViewCommands) apply the strategy. It then calls the same method on
 * every view in mViews and lets the strategy act again afterwards. The inner command classes keep
 * the arguments, so the queue can re-run a call later through apply. Methods the screen inherits
 * from its base save-button screen interface take the same path, all under the one-execution
 * strategy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Is both the Moxy view state and an IIKEv2Screen, so a presenter can call it as if it were a
 * view. It is also the one object that knows which real views are attached.
 */
class `IIKEv2Screen$$State` : MvpViewState<IIKEv2Screen>(), IIKEv2Screen {

    /**
     * Example with two attached views: setActiveState(true) builds one command and queues it. It
     * then calls setActiveState(true) on both views and runs afterApply. With no views attached,
     * only the queueing step happens.
     */
    override fun setActiveState(active: Boolean) {
        // run makes the new command `this` inside the block, so beforeApply and afterApply below
        // receive the same instance that was queued.
        SetActiveStateCommand(active).run {
            // Must come before the view check. The strategy stores the command even when no view
            // is attached, and that is what lets a view that attaches later receive it.
            mViewCommands.beforeApply(this)
            // Returning here skips afterApply and leaves the command as the strategy stored it.
            // For the one-execution strategy this keeps it pending until a view attaches and it is
            // applied there. return@run leaves only the lambda, and the method then returns Unit.
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            // Calls the view method directly with the captured argument instead of going through
            // the command's apply. Both reach the same method with the same value.
            for (view in mViews) {
                view.setActiveState(active)
            }
            // Runs only after every attached view has received the call. Under the one-execution
            // strategy this is where the command leaves the queue, so it is not shown again.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command carries no data. Because it is one-execution, a request made while no view is
     * attached fires once on the view that attaches next, not on every reattach.
     */
    override fun startPermissionRequest() {
        StartPermissionRequestCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.startPermissionRequest()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Same flow as startPermissionRequest: the config picker request is delivered once and is not
     * replayed after it has been applied.
     */
    override fun startSelectConfigFile() {
        StartSelectConfigFileCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.startSelectConfigFile()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The certificate picker request follows the same one-shot rule, separate from the config
     * picker because each has its own command class and tag.
     */
    override fun startSelectCertFile() {
        StartSelectCertFileCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.startSelectCertFile()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The flag is captured in the command so a queued call applies the value that was passed, not
     * a value read later.
     */
    override fun setForInternetState(enabled: Boolean) {
        SetForInternetStateCommand(enabled).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setForInternetState(enabled)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The connection name and the text fields that follow are one-execution. Once applied to a
     * view they are not reapplied when that view is recreated.
     */
    override fun setConnectionName(connectionName: String) {
        SetConnectionNameCommand(connectionName).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setConnectionName(connectionName)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Forwards the address string unchanged. No trimming or validation happens at this layer.
     */
    override fun setServerAddress(address: String) {
        SetServerAddressCommand(address).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setServerAddress(address)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Same one-shot delivery as setServerAddress, keyed under "setUsername".
     */
    override fun setUsername(username: String) {
        SetUsernameCommand(username).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setUsername(username)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The password string stays in SetPasswordCommand's password field for as long as the command
     * remains in the queue.
     */
    override fun setPassword(password: String) {
        SetPasswordCommand(password).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setPassword(password)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the strategy differs from setPassword. The command is built with
     * AddToEndSingleTagStrategy, so beforeApply and afterApply follow that strategy's rules under
     * the tag "setSchedule".
     */
    override fun setSchedule(schedule: String) {
        SetScheduleCommand(schedule).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setSchedule(schedule)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The flag is forwarded as given under the one-execution strategy, like setForInternetState.
     */
    override fun setTcpMssSate(enabled: Boolean) {
        SetTcpMssSateCommand(enabled).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setTcpMssSate(enabled)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses the tag strategy, unlike the text fields above, so the certificate value is stored
     * under its own "setCertificate" key.
     */
    override fun setCertificate(cert: String) {
        SetCertificateCommand(cert).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setCertificate(cert)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Tagged "showCertificateError", a key separate from hideCertificateError's. That is unlike
     * the delete-alert pair, which shares a single tag.
     */
    override fun showCertificateError(msg: String) {
        ShowCertificateErrorCommand(msg).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showCertificateError(msg)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Carries no message. Whether it cancels a stored showCertificateError is decided only by the
     * tag strategy, because the two commands use different tags.
     */
    override fun hideCertificateError() {
        HideCertificateErrorCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.hideCertificateError()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * One-execution even though setCertificate in the same form is tag-based, so these two fields
     * follow different queue rules.
     */
    override fun setMtu(mtu: String) {
        SetMtuCommand(mtu).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setMtu(mtu)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Visibility is forwarded as given and stored under the tag
     * "setDeleteCertificateFileVisibility".
     */
    override fun setDeleteCertificateFileVisibility(visible: Boolean) {
        SetDeleteCertificateFileVisibilityCommand(visible).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setDeleteCertificateFileVisibility(visible)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The list and the selected index are passed through together. No check here ensures that
     * selected lies within the list's bounds.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        ShowScheduleDialogCommand(schedules, selected).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showScheduleDialog(schedules, selected)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Both arguments may be null and are forwarded as they are. Null handling is left to the view.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel?, currentSchedule: String?) {
        OpenScheduleEditorCommand(deviceModel, currentSchedule).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.openScheduleEditor(deviceModel, currentSchedule)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The tag strategy controls when listeners get registered on views that attach after this
     * call.
     */
    override fun registerDataChangeListeners() {
        RegisterDataChangeListenersCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.registerDataChangeListeners()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Constructs its command with the tag "DeleteInterfaceAlert", not its own method name, so the
     * strategy sees it under the same key as the hide command.
     */
    override fun showDeleteInterfaceAlert() {
        ShowDeleteInterfaceAlertCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showDeleteInterfaceAlert()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses the same shared tag as showDeleteInterfaceAlert. A view that does not override the
     * method runs the interface's empty default.
     */
    override fun hideDeleteInterfaceAlert() {
        HideDeleteInterfaceAlertCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.hideDeleteInterfaceAlert()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The visibility flag is stored under the tag "setDeleteInterfaceBtnVisibility".
     */
    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        SetDeleteInterfaceBtnVisibilityCommand(visible).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setDeleteInterfaceBtnVisibility(visible)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Works with setStat: visibility and values are separate commands with separate tags, so each
     * can be updated without resending the other.
     */
    override fun setStatVisibility(visible: Boolean) {
        SetStatVisibilityCommand(visible).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setStatVisibility(visible)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The rx and tx strings travel together in one command and keep their argument order down to
     * the view.
     */
    override fun setStat(rx: String, tx: String) {
        SetStatCommand(rx, tx).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.setStat(rx, tx)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Tag-based, unlike the other alerts' inherited helpers below, so the strategy can keep it
     * under "showDataNotSavedAlert".
     */
    override fun showDataNotSavedAlert() {
        ShowDataNotSavedAlertCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showDataNotSavedAlert()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This method and those after it come from the base screen interface, not IIKEv2Screen. Here
     * they are all one-execution commands.
     */
    override fun onDataChanged() {
        OnDataChangedCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.onDataChanged()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Same one-shot path as onDataChanged, with no arguments.
     */
    override fun resetDataChangeState() {
        ResetDataChangeStateCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.resetDataChangeState()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Queued like any other command when no view is attached, so a close requested while detached
     * runs once when a view attaches.
     */
    override fun close() {
        CloseCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This overload and the other three showError overloads each use a distinct command class, but
     * all are tagged "showError".
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The resource id is forwarded unchanged. Resolving it to text happens in the view.
     */
    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Carries no argument. Its command class is ShowError2Command.
     */
    override fun showError() {
        ShowError2Command().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the Throwable object in the command until the command is applied.
     */
    override fun showError(error: Throwable) {
        ShowError3Command(error).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Forwarded unchanged to each attached view, like the string overload below. Both use the tag
     * "showToast".
     */
    override fun showToast(resId: Int) {
        ShowToastCommand(resId).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once like showLoading, but as a separate command class under its own tag.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The title is captured once and applied to every attached view.
     */
    override fun showTitle(title: String) {
        ShowTitleCommand(title).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading are separate one-execution commands. Each is applied once and
     * then removed, so nothing here tracks whether loading is currently shown.
     */
    override fun showLoading() {
        ShowLoadingCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Mirrors showLoading with no arguments.
     */
    override fun hideLoading() {
        HideLoadingCommand().run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Both logEvent overloads share the tag "logEvent" but use different command classes, so each
     * re-runs the matching overload.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        LogEventCommand(event).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The event and its integer value stay paired inside LogEvent1Command.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        LogEvent1Command(event, value).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The URL is forwarded unchanged to every attached view.
     */
    override fun openUrl(url: String) {
        OpenUrlCommand(url).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Two overloads share the tag "copyToClipboard". The three-argument one also carries
     * toastMessageId.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Three values are packed into CopyToClipboard1Command and passed on in the same order.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The whole array is handed to each view as one call, not split into separate starts.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Last forwarding method, for a single Intent under the tag "startActivity".
     */
    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).run {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }

            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Each inner command passes a tag and a strategy class to ViewCommand. The queue finds that
     * strategy from the class and uses the tag as its key. apply re-runs the stored call on one
     * view.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIKEv2Screen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IIKEv2Screen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand. The class, not the tag,
     * decides which overload apply calls.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIKEv2Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIKEv2Screen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * Keeps event and value so a replay passes both to the two-argument overload.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IIKEv2Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IIKEv2Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<IIKEv2Screen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IIKEv2Screen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showLoading()
        }
    }

    /**
     * Holds the title string for apply.
     */
    inner class ShowTitleCommand(val title : String) : ViewCommand<IIKEv2Screen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIKEv2Screen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIKEv2Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showToast(resId)
        }
    }

    /**
     * Together with ShowError2Command, ShowError1Command and ShowErrorCommand, this class is one
     * of four command classes that all use the tag "showError".
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIKEv2Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IIKEv2Screen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.close()
        }
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IIKEv2Screen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand : ViewCommand<IIKEv2Screen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.onDataChanged()
        }
    }

    /**
     * Uses the tag strategy, matching the annotation on showDataNotSavedAlert in IIKEv2Screen.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IIKEv2Screen>("showDataNotSavedAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showDataNotSavedAlert()
        }
    }

    /**
     * Holds rx and tx in the order setStat takes them.
     */
    inner class SetStatCommand(val rx: String, val tx: String) : ViewCommand<IIKEv2Screen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setStat(rx, tx)
        }
    }

    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setStatVisibility(visible)
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    /**
     * Uses the tag "DeleteInterfaceAlert" instead of its method name, as the interface annotation
     * requires.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<IIKEv2Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.hideDeleteInterfaceAlert()
        }
    }

    /**
     * Same tag as HideDeleteInterfaceAlertCommand, so the two are stored under one key.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<IIKEv2Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showDeleteInterfaceAlert()
        }
    }

    inner class RegisterDataChangeListenersCommand : ViewCommand<IIKEv2Screen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.registerDataChangeListeners()
        }
    }

    /**
     * Both fields are nullable and are passed to the view as they are.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel?, val currentSchedule: String?) : ViewCommand<IIKEv2Screen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * Holds the schedules list and the selected index for a later apply.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) : ViewCommand<IIKEv2Screen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showScheduleDialog(schedules, selected)
        }
    }

    inner class SetDeleteCertificateFileVisibilityCommand(val visible: Boolean) : ViewCommand<IIKEv2Screen>("setDeleteCertificateFileVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setDeleteCertificateFileVisibility(visible)
        }
    }

    inner class SetMtuCommand(val mtu: String) : ViewCommand<IIKEv2Screen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setMtu(mtu)
        }
    }

    inner class HideCertificateErrorCommand : ViewCommand<IIKEv2Screen>("hideCertificateError", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.hideCertificateError()
        }
    }

    inner class ShowCertificateErrorCommand(val msg: String) : ViewCommand<IIKEv2Screen>("showCertificateError", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.showCertificateError(msg)
        }
    }

    /**
     * Tag-based, matching setCertificate's annotation. setMtu's command just below is
     * one-execution.
     */
    inner class SetCertificateCommand(val cert: String) : ViewCommand<IIKEv2Screen>("setCertificate", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setCertificate(cert)
        }
    }

    /**
     * One-execution, since setTcpMssSate has no annotation of its own and takes the interface
     * default.
     */
    inner class SetTcpMssSateCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setTcpMssSate(enabled)
        }
    }

    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IIKEv2Screen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setSchedule(schedule)
        }
    }

    inner class SetPasswordCommand(val password: String) : ViewCommand<IIKEv2Screen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setPassword(password)
        }
    }

    inner class SetUsernameCommand(val username: String) : ViewCommand<IIKEv2Screen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setUsername(username)
        }
    }

    inner class SetServerAddressCommand(val address: String) : ViewCommand<IIKEv2Screen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setServerAddress(address)
        }
    }

    inner class SetConnectionNameCommand(val connectionName: String) : ViewCommand<IIKEv2Screen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setConnectionName(connectionName)
        }
    }

    inner class SetForInternetStateCommand(val enabled: Boolean) : ViewCommand<IIKEv2Screen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setForInternetState(enabled)
        }
    }

    inner class StartSelectCertFileCommand : ViewCommand<IIKEv2Screen>("startSelectCertFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.startSelectCertFile()
        }
    }

    inner class StartSelectConfigFileCommand : ViewCommand<IIKEv2Screen>("startSelectConfigFile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.startSelectConfigFile()
        }
    }

    inner class StartPermissionRequestCommand : ViewCommand<IIKEv2Screen>("startPermissionRequest", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.startPermissionRequest()
        }
    }

    /**
     * The strategy for each command class here matches the annotation, or the interface default,
     * of the method it forwards. This one takes the default, one-execution.
     */
    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<IIKEv2Screen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IIKEv2Screen) {
            mvpView.setActiveState(active)
        }
    }
}
