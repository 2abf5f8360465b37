/*
 * Records each call a presenter makes on the SSTP connection screen as a Moxy view command and
 * forwards the call to every attached view. Each override wraps its arguments in an inner command
 * object and passes it to mViewCommands.beforeApply, so the command's strategy can put it in the
 * replay queue. It returns early when no view is attached; otherwise it calls the same method on
 * each view and then calls afterApply. The inner command classes keep the arguments and re-issue
 * the call through apply when the library replays the queue to a view that attaches later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Implements SSTPScreen itself, so a presenter can hold this object in place of a real view;
 * mViews and mViewCommands are inherited from MvpViewState. Each command's strategy matches the
 * interface: methods without their own annotation use OneExecutionStateStrategy, the annotated
 * ones use AddToEndSingleTagStrategy.
 */
class `SSTPScreen$$State` : MvpViewState<SSTPScreen>(), SSTPScreen {
    /**
     * The command is built before the view check, so the call is queued even when no view is
     * attached; a null url is passed unchanged both to views and to the command.
     */
    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        // beforeApply has to run first, because it lets the strategy record the command whether or
        // not a view is attached; calls made while the screen is detached are kept this way.
        mViewCommands.beforeApply(command)
        // When no view is attached the method stops here and afterApply is skipped; for a
        // OneExecutionStateStrategy command this leaves it queued until a view attaches and the
        // library replays it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Calls the view method directly rather than going through command.apply; both reach the
        // same method, and apply is used only when the queue is replayed.
        for (view in mViews) {
            view.openUrl(url)
        }
        // Runs the strategy's post-step once, after every attached view has received the call; for
        // OneExecutionStateStrategy this removes the command, so a view attaching later does not
        // open the URL again.
        mViewCommands.afterApply(command)
    }

    /**
     * This overload has no value and is wrapped in LogEventCommand, whose tag "logEvent" is also
     * used by LogEvent1Command; the two overloads share one tag and differ only by command class
     * and fields.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload adds an Int value and is wrapped in LogEvent1Command; it follows the same
     * order of beforeApply, view check, forwarding and afterApply.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: if hideLoading and then showLoading are called while detached, beforeApply appends
     * HideLoadingCommand and then ShowLoadingCommand; a view that attaches gets hideLoading and
     * then showLoading, in call order.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command under the tag "showLoading"; once forwarded to attached views, afterApply
     * removes it, so a view attaching later does not show the loader again.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has its own command class and its own tag "showLoadingAnyway", separate from showLoading, so
     * the queue handles the two calls independently.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This two-argument overload is wrapped in CopyToClipboardCommand; both copyToClipboard
     * overloads use the tag "copyToClipboard".
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload also carries toastMessageId and uses CopyToClipboard1Command; the Int is
     * stored and forwarded unchecked.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The intents array is kept in the command without copying, so changes the caller makes to it
     * before a replay appear in the replayed call; null is forwarded as null.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The String overload maps to ShowToast1Command and the Int overload maps to ShowToastCommand;
     * the number in a class name does not follow the order of the parameters.
     */
    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource id is forwarded unchecked to each view and kept in ShowToastCommand for replay.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All four showError overloads use the tag "showError" with one-shot commands: String goes to
     * ShowErrorCommand, Int to ShowError1Command, no argument to ShowError2Command and Throwable
     * to ShowError3Command.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The throwable parameter is stored in the command field named error; apply passes that field
     * back to showError(Throwable?).
     */
    override fun showError(throwable: Throwable?) {
        val command = ShowError3Command(throwable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(throwable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the methods around it; if close is called while detached, the command stays
     * queued and is delivered once the next view attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Forwarded and then removed by afterApply; it takes no arguments, so its command class has no
     * fields.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.resetDataChangeState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot under the tag "onDataChanged"; each call while detached adds another queued
     * command, and each one is replayed.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onDataChanged()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The alert request is queued one-shot, so a view that attaches after it was delivered does
     * not show the alert again.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDataNotSavedAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The list is kept by reference and selected is passed without a range check against the list
     * size; the view receives both exactly as given.
     */
    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        val command = ShowIpConfigurationDialogCommand(ipConfigurations, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showIpConfigurationDialog(ipConfigurations, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same pattern as showIpConfigurationDialog, using its own command class and the tag
     * "showConnectViaDialog".
     */
    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        val command = ShowConnectViaDialogCommand(viaList, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showConnectViaDialog(viaList, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog request; the algorithm list and the selected index are forwarded unchanged.
     */
    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        val command = ShowAuthAlgorithmDialogCommand(algorithmList, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAuthAlgorithmDialog(algorithmList, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SetStatCommand uses AddToEndSingleTagStrategy with the tag "setStat" instead of the one-shot
     * strategy, so how long it stays in the queue depends on that strategy's beforeApply and
     * afterApply.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStat(rx, tx)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded under the tag "setStatVisibility" with AddToEndSingleTagStrategy; each call builds
     * a new command carrying the Boolean.
     */
    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStatVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the tag strategy with the tag "setDeleteInterfaceBtnVisibility", which keeps it apart
     * from the alert commands.
     */
    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * HideDeleteInterfaceAlertCommand uses the tag "DeleteInterfaceAlert", the same tag as
     * ShowDeleteInterfaceAlertCommand, so the strategy treats hide and show as one tag group.
     */
    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideDeleteInterfaceAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "DeleteInterfaceAlert" with the hide command; whichever of the two is called
     * reaches AddToEndSingleTagStrategy under that one tag.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDeleteInterfaceAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments yet uses the tag strategy rather than the one-shot one, so its presence
     * in the queue follows AddToEndSingleTagStrategy.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.registerDataChangeListeners()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The DeviceModel reference is kept in the command as given, so a replay passes the same
     * object, including any changes made to it in the meantime.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog request; the schedules list and the selected index reach the view unchecked.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showScheduleDialog(schedules, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike the IPv6 visibility setter, so after delivery a newly attached view gets
     * this state only from a fresh call.
     */
    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTcpMssSate(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The enabled state is one-shot, while its visibility counterpart setIpv6cpStateVisibility
     * uses the tag strategy; the two commands are queued under different rules.
     */
    override fun setIpv6cpState(enabled: Boolean) {
        val command = SetIpv6cpStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpv6cpState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleTagStrategy under the tag "setIpv6cpStateVisibility".
     */
    override fun setIpv6cpStateVisibility(visible: Boolean) {
        val command = SetIpv6cpStateVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpv6cpStateVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The MTU arrives as a String and is forwarded without parsing or validation.
     */
    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setMtu(mtu)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three DNS strings are always present here, because the interface's default arguments are
     * filled in by the caller before this override runs.
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        val command = SetDnsCommand(dnsOne, dnsTwo, dnsThree)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDns(dnsOne, dnsTwo, dnsThree)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Visibility flag under the tag strategy with the tag
     * "setIpConfigurationRemoteAddressVisibility".
     */
    override fun setIpConfigurationRemoteAddressVisibility(visible: Boolean) {
        val command = SetIpConfigurationRemoteAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpConfigurationRemoteAddressVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same handling as the remote-address visibility flag, using its own tag.
     */
    override fun setIpConfigurationAddressVisibility(visible: Boolean) {
        val command = SetIpConfigurationAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpConfigurationAddressVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The remote address value itself is one-shot, whereas its visibility flag uses the tag
     * strategy.
     */
    override fun setIpConfigurationRemoteAddress(remoteAddress: String) {
        val command = SetIpConfigurationRemoteAddressCommand(remoteAddress)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpConfigurationRemoteAddress(remoteAddress)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot; the address string is forwarded as given.
     */
    override fun setIpConfigurationAddress(address: String) {
        val command = SetIpConfigurationAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpConfigurationAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The type is recorded under the tag strategy with the tag "setIpConfigurationType".
     */
    override fun setIpConfigurationType(type: String) {
        val command = SetIpConfigurationTypeCommand(type)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIpConfigurationType(type)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Tag strategy under "setConnectVia"; the via string is forwarded without a check against any
     * list shown in the connect-via dialog.
     */
    override fun setConnectVia(via: String) {
        val command = SetConnectViaCommand(via)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setConnectVia(via)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Tag strategy under "setSchedule"; the schedule string is forwarded as given.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSchedule(schedule)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Tag strategy under "setAuthAlgorithm".
     */
    override fun setAuthAlgorithm(algorithm: String) {
        val command = SetAuthAlgorithmCommand(algorithm)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAuthAlgorithm(algorithm)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot; while no view is attached, the password string stays in the queued command until
     * it is replayed.
     */
    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPassword(password)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot; the username is forwarded unchanged.
     */
    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setUsername(username)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot; SetServerAddressCommand keeps the address for replay.
     */
    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setServerAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot; the connection name is forwarded as given.
     */
    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setConnectionName(connectionName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot Boolean flag under the tag "setForInternetState".
     */
    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setForInternetState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot Boolean flag under the tag "setActiveState"; it follows the same forwarding order
     * as the other methods.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setActiveState(active)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the url for replay: when the queue is replayed to a newly attached view, apply
     * re-issues openUrl with the stored value.
     */
    inner class OpenUrlCommand(
            val url: String?
    ) : ViewCommand<SSTPScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.openUrl(url)
        }

    }

    inner class LogEventCommand(
            val event: AnalyticsHelper.EVENT
    ) : ViewCommand<SSTPScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.logEvent(event)
        }

    }

    /**
     * Declares the same tag, "logEvent", as LogEventCommand, although it also carries an Int
     * value.
     */
    inner class LogEvent1Command(
            val event: AnalyticsHelper.EVENT,
            val value: Int
    ) : ViewCommand<SSTPScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.logEvent(event, value)
        }

    }

    inner class HideLoadingCommand : ViewCommand<SSTPScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.hideLoading()
        }

    }

    inner class ShowLoadingCommand : ViewCommand<SSTPScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showLoading()
        }

    }

    inner class ShowTitleCommand(
            val title: String?
    ) : ViewCommand<SSTPScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showTitle(title)
        }

    }

    inner class ShowLoadingAnywayCommand : ViewCommand<SSTPScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showLoadingAnyway()
        }

    }

    inner class CopyToClipboardCommand(
            val label: String?,
            val copiedText: String?
    ) : ViewCommand<SSTPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.copyToClipboard(label, copiedText)
        }

    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand and adds the toast message id.
     */
    inner class CopyToClipboard1Command(
            val label: String?,
            val copiedText: String?,
            val toastMessageId: Int
    ) : ViewCommand<SSTPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    inner class StartActivitiesCommand(
            val intents: Array<out Intent>?
    ) : ViewCommand<SSTPScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.startActivities(intents)
        }

    }

    inner class StartActivityCommand(
            val intent: Intent?
    ) : ViewCommand<SSTPScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.startActivity(intent)
        }

    }

    /**
     * Wraps the String overload of showToast, even though the class name carries the 1.
     */
    inner class ShowToast1Command(
            val msg: String?
    ) : ViewCommand<SSTPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showToast(msg)
        }

    }

    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<SSTPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showToast(resId)
        }

    }

    inner class ShowErrorCommand(
            val message: String?
    ) : ViewCommand<SSTPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showError(message)
        }

    }

    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<SSTPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showError(resourceId)
        }

    }

    /**
     * No fields; apply calls the no-argument showError.
     */
    inner class ShowError2Command : ViewCommand<SSTPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showError()
        }

    }

    /**
     * The field is named error even though the method parameter is throwable; apply passes this
     * field back to showError.
     */
    inner class ShowError3Command(
            val error: Throwable?
    ) : ViewCommand<SSTPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showError(error)
        }

    }

    inner class CloseCommand : ViewCommand<SSTPScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.close()
        }

    }

    inner class ResetDataChangeStateCommand : ViewCommand<SSTPScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.resetDataChangeState()
        }

    }

    inner class OnDataChangedCommand : ViewCommand<SSTPScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.onDataChanged()
        }

    }

    inner class ShowDataNotSavedAlertCommand : ViewCommand<SSTPScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showDataNotSavedAlert()
        }

    }

    inner class ShowIpConfigurationDialogCommand(
            val ipConfigurations: List<String>,
            val selected: Int
    ) : ViewCommand<SSTPScreen>("showIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showIpConfigurationDialog(ipConfigurations, selected)
        }

    }

    inner class ShowConnectViaDialogCommand(
            val viaList: List<String>,
            val selected: Int
    ) : ViewCommand<SSTPScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showConnectViaDialog(viaList, selected)
        }

    }

    inner class ShowAuthAlgorithmDialogCommand(
            val algorithmList: List<String>,
            val selected: Int
    ) : ViewCommand<SSTPScreen>("showAuthAlgorithmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showAuthAlgorithmDialog(algorithmList, selected)
        }

    }

    /**
     * Only this class and the others that pass AddToEndSingleTagStrategy::class.java leave the
     * default one-shot handling; the first argument is the tag that strategy sees.
     */
    inner class SetStatCommand(
            val rx: String,
            val tx: String
    ) : ViewCommand<SSTPScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setStat(rx, tx)
        }

    }

    inner class SetStatVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<SSTPScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setStatVisibility(visible)
        }

    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<SSTPScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setDeleteInterfaceBtnVisibility(visible)
        }

    }

    /**
     * The tag "DeleteInterfaceAlert" is the one declared in the interface annotation, not the
     * method name.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<SSTPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.hideDeleteInterfaceAlert()
        }

    }

    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<SSTPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showDeleteInterfaceAlert()
        }

    }

    inner class RegisterDataChangeListenersCommand : ViewCommand<SSTPScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.registerDataChangeListeners()
        }

    }

    inner class OpenScheduleEditorCommand(
            val deviceModel: DeviceModel,
            val currentSchedule: String
    ) : ViewCommand<SSTPScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.openScheduleEditor(deviceModel, currentSchedule)
        }

    }

    inner class ShowScheduleDialogCommand(
            val schedules: List<String>,
            val selected: Int
    ) : ViewCommand<SSTPScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.showScheduleDialog(schedules, selected)
        }

    }

    /**
     * One-shot, matching the interface, where setTcpMssSate has no annotation of its own.
     */
    inner class SetTcpMssSateCommand(
            val enabled: Boolean
    ) : ViewCommand<SSTPScreen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setTcpMssSate(enabled)
        }

    }

    /**
     * Tag strategy, matching the annotation on setIpv6cpStateVisibility.
     */
    inner class SetIpv6cpStateVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<SSTPScreen>("setIpv6cpStateVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpv6cpStateVisibility(visible)
        }

    }

    inner class SetIpv6cpStateCommand(
            val enabled: Boolean
    ) : ViewCommand<SSTPScreen>("setIpv6cpState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpv6cpState(enabled)
        }

    }

    inner class SetMtuCommand(
            val mtu: String
    ) : ViewCommand<SSTPScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setMtu(mtu)
        }

    }

    /**
     * Stores the three DNS strings in their order, so a replay passes them in the same positions.
     */
    inner class SetDnsCommand(
            val dnsOne: String,
            val dnsTwo: String,
            val dnsThree: String
    ) : ViewCommand<SSTPScreen>("setDns", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setDns(dnsOne, dnsTwo, dnsThree)
        }

    }

    inner class SetIpConfigurationRemoteAddressVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<SSTPScreen>("setIpConfigurationRemoteAddressVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpConfigurationRemoteAddressVisibility(visible)
        }

    }

    inner class SetIpConfigurationAddressVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<SSTPScreen>("setIpConfigurationAddressVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpConfigurationAddressVisibility(visible)
        }

    }

    inner class SetIpConfigurationRemoteAddressCommand(
            val remoteAddress: String
    ) : ViewCommand<SSTPScreen>("setIpConfigurationRemoteAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpConfigurationRemoteAddress(remoteAddress)
        }

    }

    inner class SetIpConfigurationAddressCommand(
            val address: String
    ) : ViewCommand<SSTPScreen>("setIpConfigurationAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpConfigurationAddress(address)
        }

    }

    /**
     * Tag strategy command for the IP configuration type.
     */
    inner class SetIpConfigurationTypeCommand(
            val type: String
    ) : ViewCommand<SSTPScreen>("setIpConfigurationType", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setIpConfigurationType(type)
        }

    }

    inner class SetConnectViaCommand(
            val via: String
    ) : ViewCommand<SSTPScreen>("setConnectVia", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setConnectVia(via)
        }

    }

    inner class SetScheduleCommand(
            val schedule: String
    ) : ViewCommand<SSTPScreen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setSchedule(schedule)
        }

    }

    inner class SetAuthAlgorithmCommand(
            val algorithm: String
    ) : ViewCommand<SSTPScreen>("setAuthAlgorithm", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setAuthAlgorithm(algorithm)
        }

    }

    /**
     * One-shot command; it keeps the password string until it is replayed or removed.
     */
    inner class SetPasswordCommand(
            val password: String
    ) : ViewCommand<SSTPScreen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setPassword(password)
        }

    }

    inner class SetUsernameCommand(
            val username: String
    ) : ViewCommand<SSTPScreen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setUsername(username)
        }

    }

    inner class SetServerAddressCommand(
            val address: String
    ) : ViewCommand<SSTPScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setServerAddress(address)
        }

    }

    inner class SetConnectionNameCommand(
            val connectionName: String
    ) : ViewCommand<SSTPScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setConnectionName(connectionName)
        }

    }

    inner class SetForInternetStateCommand(
            val enabled: Boolean
    ) : ViewCommand<SSTPScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setForInternetState(enabled)
        }

    }

    /**
     * The last command class; like the others, apply forwards the stored value to the matching
     * SSTPScreen method.
     */
    inner class SetActiveStateCommand(
            val active: Boolean
    ) : ViewCommand<SSTPScreen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewScreen: SSTPScreen) {
            viewScreen.setActiveState(active)
        }

    }
}
