/*
 * Records each call a presenter makes on an L2TPIPSECScreen and passes it on to whichever views
 * are attached, using Moxy's MvpViewState. Each interface method wraps its arguments in an inner
 * ViewCommand and hands it to mViewCommands.beforeApply. It then calls the same method on every
 * view in mViews and finally calls afterApply. The strategy class and tag passed to each command's
 * ViewCommand constructor decide what stays queued for replay when a view attaches later. Commands
 * under OneExecutionStateStrategy are removed by afterApply once delivered. Commands under
 * AddToEndSingleTagStrategy follow that project class's rules for their tag.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Stands in for the screen while real views attach and detach. mViews and mViewCommands are
 * inherited from MvpViewState and hold the attached views and the queued commands.
 */
class `L2TPIPSECScreen$$State`: MvpViewState<L2TPIPSECScreen>(), L2TPIPSECScreen {

    /**
     * Every method below follows this order: queue, deliver, settle. If no view is attached, the
     * method returns before afterApply, so a one-shot command like this one stays queued, and Moxy
     * replays it to the next view that attaches before removing it. Example: setActiveState(true)
     * while detached leaves one SetActiveStateCommand(true) in the queue, and the next attached
     * view receives setActiveState(true) exactly once.
     */
    override fun setActiveState(active: Boolean) {
        val setActiveStateCommand =
            SetActiveStateCommand(active)
        mViewCommands.beforeApply(setActiveStateCommand)

        // Returning here, instead of reaching afterApply, is what keeps the command waiting for a
        // view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Each attached view receives the same argument, so two attached views are both updated by
        // one call.
        for (view in mViews) {
            view.setActiveState(active)
        }

        // Reached only after all attached views have been called; under OneExecutionStateStrategy
        // this removes the command so a later attach does not repeat it.
        mViewCommands.afterApply(setActiveStateCommand)
    }

    /**
     * One-shot as well. Calling it twice while detached queues two commands, and the attaching
     * view receives both in call order, e.g. false then true leaves true applied last.
     */
    override fun setForInternetState(state: Boolean) {
        val setForInternetStateCommand =
            SetForInternetStateCommand(state)
        mViewCommands.beforeApply(setForInternetStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setForInternetState(state)
        }

        mViewCommands.afterApply(setForInternetStateCommand)
    }

    /**
     * After delivery nothing keeps this text. A view that attaches later does not get the name
     * back from this state, and the presenter has to call it again.
     */
    override fun setConnectionName(connectionName: String) {
        val setConnectionNameCommand =
            SetConnectionNameCommand(connectionName)
        mViewCommands.beforeApply(setConnectionNameCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setConnectionName(connectionName)
        }

        mViewCommands.afterApply(setConnectionNameCommand)
    }

    /**
     * The address string lives in SetServerAddressCommand only until an attached view has received
     * it.
     */
    override fun setServerAddress(address: String) {
        val setServerAddressCommand =
            SetServerAddressCommand(address)
        mViewCommands.beforeApply(setServerAddressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setServerAddress(address)
        }

        mViewCommands.afterApply(setServerAddressCommand)
    }

    /**
     * Same one-shot path as the other text fields; the username is not stored once delivered.
     */
    override fun setUsername(username: String) {
        val setUsernameCommand =
            SetUsernameCommand(username)
        mViewCommands.beforeApply(setUsernameCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUsername(username)
        }

        mViewCommands.afterApply(setUsernameCommand)
    }

    /**
     * While no view is attached, the password string is held in the queued SetPasswordCommand. It
     * stays there until a view attaches and the command is applied and removed.
     */
    override fun setPassword(password: String) {
        val setPasswordCommand =
            SetPasswordCommand(password)
        mViewCommands.beforeApply(setPasswordCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPassword(password)
        }

        mViewCommands.afterApply(setPasswordCommand)
    }

    /**
     * The secret key has the same lifetime as the password: it is held only while undelivered.
     */
    override fun setSecretKey(secretKey: String) {
        val setSecretKeyCommand =
            SetSecretKeyCommand(secretKey)
        mViewCommands.beforeApply(setSecretKeyCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSecretKey(secretKey)
        }

        mViewCommands.afterApply(setSecretKeyCommand)
    }

    /**
     * Queued under AddToEndSingleTagStrategy with tag "setAuthAlgorithm", so the one-shot removal
     * rule does not apply. Whether older commands with this tag are replaced is decided by that
     * strategy class.
     */
    override fun setAuthAlgorithm(algorithm: String) {
        val setAuthAlgorithmCommand =
            SetAuthAlgorithmCommand(algorithm)
        mViewCommands.beforeApply(setAuthAlgorithmCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAuthAlgorithm(algorithm)
        }

        mViewCommands.afterApply(setAuthAlgorithmCommand)
    }

    /**
     * Takes a schedule name, not a position. showScheduleDialog is the call that takes an index
     * into a list.
     */
    override fun setSchedule(scheduleName: String) {
        val setScheduleCommand =
            SetScheduleCommand(scheduleName)
        mViewCommands.beforeApply(setScheduleCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSchedule(scheduleName)
        }

        mViewCommands.afterApply(setScheduleCommand)
    }

    /**
     * The tag "setConnectVia" differs from "showConnectViaDialog", so the stored selection and the
     * one-shot dialog request never compete for the same tag.
     */
    override fun setConnectVia(connectVia: String) {
        val setConnectViaCommand =
            SetConnectViaCommand(connectVia)
        mViewCommands.beforeApply(setConnectViaCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setConnectVia(connectVia)
        }

        mViewCommands.afterApply(setConnectViaCommand)
    }

    /**
     * Type and both address-visibility flags are tag-stored, but the address values in
     * setIpConfigurationAddress and setIpConfigurationRemoteAddress are one-shot. A newly attached
     * view can therefore get the layout back without the typed values.
     */
    override fun setIpConfigurationType(ipConfigurationType: String) {
        val setIpConfigurationTypeCommand =
            SetIpConfigurationTypeCommand(ipConfigurationType)
        mViewCommands.beforeApply(setIpConfigurationTypeCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpConfigurationType(ipConfigurationType)
        }

        mViewCommands.afterApply(setIpConfigurationTypeCommand)
    }

    /**
     * One-shot: the address is delivered once and then dropped from the queue.
     */
    override fun setIpConfigurationAddress(ipAddress: String) {
        val setIpConfigurationAddressCommand =
            SetIpConfigurationAddressCommand(ipAddress)
        mViewCommands.beforeApply(setIpConfigurationAddressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpConfigurationAddress(ipAddress)
        }

        mViewCommands.afterApply(setIpConfigurationAddressCommand)
    }

    /**
     * Paired with setIpConfigurationRemoteAddressVisibility, which is queued under a different
     * strategy.
     */
    override fun setIpConfigurationRemoteAddress(remoteAddress: String) {
        val setIpConfigurationRemoteAddressCommand =
            SetIpConfigurationRemoteAddressCommand(remoteAddress)
        mViewCommands.beforeApply(setIpConfigurationRemoteAddressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpConfigurationRemoteAddress(remoteAddress)
        }

        mViewCommands.afterApply(setIpConfigurationRemoteAddressCommand)
    }

    /**
     * Tag "setIpConfigurationAddressVisibility" keeps this flag apart from the remote-address flag
     * below.
     */
    override fun setIpConfigurationAddressVisibility(isVisible: Boolean) {
        val setIpConfigurationAddressVisibilityCommand =
            SetIpConfigurationAddressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setIpConfigurationAddressVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpConfigurationAddressVisibility(isVisible)
        }

        mViewCommands.afterApply(setIpConfigurationAddressVisibilityCommand)
    }

    override fun setIpConfigurationRemoteAddressVisibility(isVisible: Boolean) {
        val setIpConfigurationRemoteAddressVisibilityCommand =
            SetIpConfigurationRemoteAddressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setIpConfigurationRemoteAddressVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpConfigurationRemoteAddressVisibility(isVisible)
        }

        mViewCommands.afterApply(setIpConfigurationRemoteAddressVisibilityCommand)
    }

    /**
     * Callers may leave out trailing arguments because the interface declares empty-string
     * defaults and this override inherits them. setDns("x") queues SetDnsCommand("x", "", "").
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        val setDnsCommand =
            SetDnsCommand(dnsOne, dnsTwo, dnsThree)
        mViewCommands.beforeApply(setDnsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDns(dnsOne, dnsTwo, dnsThree)
        }

        mViewCommands.afterApply(setDnsCommand)
    }

    /**
     * The MTU arrives as text. Nothing here parses it or checks its range, so the view gets
     * exactly what the presenter passed.
     */
    override fun setMtu(mtu: String) {
        val setMtuCommand =
            SetMtuCommand(mtu)
        mViewCommands.beforeApply(setMtuCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMtu(mtu)
        }

        mViewCommands.afterApply(setMtuCommand)
    }

    /**
     * The switch value is one-shot while its visibility is tag-stored. A re-attached view may get
     * the visibility back, but not the on/off value.
     */
    override fun setIpv6cpState(state: Boolean) {
        val setIpv6cpStateCommand =
            SetIpv6cpStateCommand(state)
        mViewCommands.beforeApply(setIpv6cpStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpv6cpState(state)
        }

        mViewCommands.afterApply(setIpv6cpStateCommand)
    }

    /**
     * Uses tag "setIpv6cpStateVisibility", shared with no other command in this class.
     */
    override fun setIpv6cpStateVisibility(isVisible: Boolean) {
        val setIpv6cpStateVisibilityCommand =
            SetIpv6cpStateVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setIpv6cpStateVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpv6cpStateVisibility(isVisible)
        }

        mViewCommands.afterApply(setIpv6cpStateVisibilityCommand)
    }

    /**
     * The spelling must match the interface declaration for this override to compile. The command
     * class and its tag string use the same spelling.
     */
    override fun setTcpMssSate(state: Boolean) {
        val setTcpMssSateCommand =
            SetTcpMssSateCommand(state)
        mViewCommands.beforeApply(setTcpMssSateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTcpMssSate(state)
        }

        mViewCommands.afterApply(setTcpMssSateCommand)
    }

    /**
     * selectedSchedule is passed on as given. Nothing here checks it against the list size, so a
     * list of 3 with index 5 reaches the view unchanged.
     */
    override fun showScheduleDialog(schedules: List<String>, selectedSchedule: Int) {
        val showScheduleDialogCommand =
            ShowScheduleDialogCommand(schedules, selectedSchedule)
        mViewCommands.beforeApply(showScheduleDialogCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleDialog(schedules, selectedSchedule)
        }

        mViewCommands.afterApply(showScheduleDialogCommand)
    }

    /**
     * One-shot, so asking for the editor while detached opens it once on the next attach and not
     * again on later attaches.
     */
    override fun openScheduleEditor(
        deviceModel: DeviceModel,
        currentSchedule: String
    ) {
        val openScheduleEditorCommand =
            OpenScheduleEditorCommand(deviceModel, currentSchedule)
        mViewCommands.beforeApply(openScheduleEditorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }

        mViewCommands.afterApply(openScheduleEditorCommand)
    }

    /**
     * Not covered by the one-shot removal. Whether a newly attached view receives this call again
     * depends on AddToEndSingleTagStrategy and the tag "registerDataChangeListeners".
     */
    override fun registerDataChangeListeners() {
        val registerDataChangeListenersCommand =
            RegisterDataChangeListenersCommand()
        mViewCommands.beforeApply(registerDataChangeListenersCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.registerDataChangeListeners()
        }

        mViewCommands.afterApply(registerDataChangeListenersCommand)
    }

    /**
     * Show and hide both use the tag "DeleteInterfaceAlert" (see their command classes), so they
     * share one tag slot instead of each having its own. A hide issued after a show is the later
     * entry under that tag.
     */
    override fun showDeleteInterfaceAlert() {
        val showDeleteInterfaceAlertCommand =
            ShowDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(showDeleteInterfaceAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDeleteInterfaceAlert()
        }

        mViewCommands.afterApply(showDeleteInterfaceAlertCommand)
    }

    /**
     * Goes through the same queue even when the view keeps the interface's empty default body, in
     * which case applying it does nothing in the view.
     */
    override fun hideDeleteInterfaceAlert() {
        val hideDeleteInterfaceAlertCommand =
            HideDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(hideDeleteInterfaceAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideDeleteInterfaceAlert()
        }

        mViewCommands.afterApply(hideDeleteInterfaceAlertCommand)
    }

    /**
     * Tag-stored visibility of the delete button, kept under "setDeleteInterfaceBtnVisibility".
     */
    override fun setDeleteInterfaceBtnVisibility(isVisible: Boolean) {
        val setDeleteInterfaceBtnVisibilityCommand =
            SetDeleteInterfaceBtnVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setDeleteInterfaceBtnVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDeleteInterfaceBtnVisibility(isVisible)
        }

        mViewCommands.afterApply(setDeleteInterfaceBtnVisibilityCommand)
    }

    /**
     * Visibility of the statistics block. setStat carries the values under its own tag.
     */
    override fun setStatVisibility(isVisible: Boolean) {
        val setStatVisibilityCommand =
            SetStatVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setStatVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStatVisibility(isVisible)
        }

        mViewCommands.afterApply(setStatVisibilityCommand)
    }

    /**
     * rx and tx are already strings, so any formatting happens before this call. Both go into one
     * SetStatCommand, so they are always delivered together.
     */
    override fun setStat(rx: String, tx: String) {
        val setStatCommand =
            SetStatCommand(rx, tx)
        mViewCommands.beforeApply(setStatCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStat(rx, tx)
        }

        mViewCommands.afterApply(setStatCommand)
    }

    /**
     * Dialog requests are one-shot: asked for while detached, the dialog is requested once on the
     * next attach and never replayed after that.
     */
    override fun showAuthAlgorithmDialog(
        algorithmList: List<String>,
        selected: Int
    ) {
        val showAuthAlgorithmDialogCommand =
            ShowAuthAlgorithmDialogCommand(algorithmList, selected)
        mViewCommands.beforeApply(showAuthAlgorithmDialogCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAuthAlgorithmDialog(algorithmList, selected)
        }

        mViewCommands.afterApply(showAuthAlgorithmDialogCommand)
    }

    /**
     * The list and selected index are stored together in ShowConnectViaDialogCommand, so the view
     * gets the index that went with that list.
     */
    override fun showConnectViaDialog(
        connectViaList: List<String>,
        selected: Int
    ) {
        val showConnectViaDialogCommand =
            ShowConnectViaDialogCommand(connectViaList, selected)
        mViewCommands.beforeApply(showConnectViaDialogCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showConnectViaDialog(connectViaList, selected)
        }

        mViewCommands.afterApply(showConnectViaDialogCommand)
    }

    /**
     * Same one-shot dialog path as the auth-algorithm and connect-via dialogs.
     */
    override fun showIpConfigurationDialog(
        ipConfigurationList: List<String>,
        selected: Int
    ) {
        val showIpConfigurationDialogCommand =
            ShowIpConfigurationDialogCommand(ipConfigurationList, selected)
        mViewCommands.beforeApply(showIpConfigurationDialogCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIpConfigurationDialog(ipConfigurationList, selected)
        }

        mViewCommands.afterApply(showIpConfigurationDialogCommand)
    }

    /**
     * One-shot, so the alert does not return on later attaches once it has been delivered.
     */
    override fun showDataNotSavedAlert() {
        val showDataNotSavedAlertCommand =
            ShowDataNotSavedAlertCommand()
        mViewCommands.beforeApply(showDataNotSavedAlertCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDataNotSavedAlert()
        }

        mViewCommands.afterApply(showDataNotSavedAlertCommand)
    }


    /**
     * onDataChanged and resetDataChangeState are both one-shot. If both are called while detached,
     * the view later gets them in call order; onDataChanged then resetDataChangeState leaves the
     * reset applied last.
     */
    override fun onDataChanged() {
        val onDataChangedCommand =
            OnDataChangedCommand()
        mViewCommands.beforeApply(onDataChangedCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onDataChanged()
        }

        mViewCommands.afterApply(onDataChangedCommand)
    }

    /**
     * Carries no arguments. The command only records that the reset was requested.
     */
    override fun resetDataChangeState() {
        val resetDataChangeStateCommand =
            ResetDataChangeStateCommand()
        mViewCommands.beforeApply(resetDataChangeStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.resetDataChangeState()
        }

        mViewCommands.afterApply(resetDataChangeStateCommand)
    }

    /**
     * Closing while no view is attached is not lost: the command waits in the queue and is applied
     * once when a view attaches.
     */
    override fun close() {
        val closeCommand =
            CloseCommand()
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
     * The four showError overloads map to ShowErrorCommand, ShowError1Command, ShowError2Command
     * and ShowError3Command. The number only tells the overloads apart, and all four share the tag
     * "showError".
     */
    override fun showError(message: String?) {
        val showErrorCommand =
            ShowErrorCommand(message)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * resourceId is passed on unchanged; the view resolves it.
     */
    override fun showError(resourceId: Int) {
        val showErrorCommand =
            ShowError1Command(resourceId)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    override fun showError() {
        val showErrorCommand =
            ShowError2Command()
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
     * A null error is passed through as null; no check happens here.
     */
    override fun showError(error: Throwable?) {
        val showErrorCommand =
            ShowError3Command(error)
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
     * The two showToast overloads map to ShowToastCommand and ShowToast1Command and share the tag
     * "showToast".
     */
    override fun showToast(resId: Int) {
        val showToastCommand =
            ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    override fun showToast(msg: String?) {
        val showToastCommand =
            ShowToast1Command(msg)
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
     * One-shot like showLoading and hideLoading.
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

    override fun showTitle(title: String) {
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
     * If showLoading and then hideLoading are called while detached, both are replayed in that
     * order on attach, so hideLoading is applied last.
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
     * Analytics calls also go through the view. While no view is attached the event waits in the
     * queue and is logged only after a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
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
     * This overload carries an extra Int and maps to LogEvent1Command under the same "logEvent"
     * tag.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEvent1Command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(logEvent1Command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(logEvent1Command)
    }

    /**
     * One-shot, so a URL requested while detached is opened once on attach and not on later
     * attaches.
     */
    override fun openUrl(url: String) {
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
     * The two copyToClipboard overloads differ by toastMessageId and map to CopyToClipboardCommand
     * and CopyToClipboard1Command.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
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

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(copyToClipboard1Command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(copyToClipboard1Command)
    }

    /**
     * The intents array reference is stored in the command and handed to each view as is.
     */
    override fun startActivities(intents: Array<out Intent>) {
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
     * Starting an activity is one-shot, so recreating a view does not start it a second time.
     */
    override fun startActivity(intent: Intent) {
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
     * Each command class below stores the arguments of one call and repeats that call in apply.
     * The first constructor argument is the tag and the second is the strategy class Moxy uses for
     * beforeApply and afterApply.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<L2TPIPSECScreen>("startActivity",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>): ViewCommand<L2TPIPSECScreen>("startActivities",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand; only the stored fields differ.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<L2TPIPSECScreen>("copyToClipboard",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<L2TPIPSECScreen>("copyToClipboard",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<L2TPIPSECScreen>("openUrl",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Holds both the event and its Int value, so a replay logs the same pair.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<L2TPIPSECScreen>("logEvent",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<L2TPIPSECScreen>("logEvent",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand: ViewCommand<L2TPIPSECScreen>("hideLoading",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand: ViewCommand<L2TPIPSECScreen>("showLoading",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<L2TPIPSECScreen>("showTitle",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showTitle(title)
        }
    }

    /**
     * The tag "showLoadingAnyway" is separate from "showLoading".
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<L2TPIPSECScreen>("showLoadingAnyway",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String?): ViewCommand<L2TPIPSECScreen>("showToast",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<L2TPIPSECScreen>("showToast",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showToast(resId)
        }
    }

    /**
     * Stores the nullable Throwable itself, so the replay hands the view the same object.
     */
    inner class ShowError3Command(val error: Throwable?): ViewCommand<L2TPIPSECScreen>("showError",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showError(error)
        }
    }

    /**
     * Carries no data; the replay calls the no-argument showError.
     */
    inner class ShowError2Command: ViewCommand<L2TPIPSECScreen>("showError",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<L2TPIPSECScreen>("showError",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String?): ViewCommand<L2TPIPSECScreen>("showError",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showError(message)
        }
    }

    inner class CloseCommand: ViewCommand<L2TPIPSECScreen>("close",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.close()
        }
    }

    inner class ResetDataChangeStateCommand: ViewCommand<L2TPIPSECScreen>("resetDataChangeState",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand: ViewCommand<L2TPIPSECScreen>("onDataChanged",OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.onDataChanged()
        }
    }

    /**
     * The constructor spans two lines, but the tag and strategy follow the same pattern as the
     * others.
     */
    inner class ShowDataNotSavedAlertCommand: ViewCommand<L2TPIPSECScreen>("showDataNotSavedAlert",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: L2TPIPSECScreen) {
            view.showDataNotSavedAlert()
        }
    }

    /**
     * The apply parameter is named screen here rather than view; it is still the view Moxy passes
     * in when applying.
     */
    inner class ShowIpConfigurationDialogCommand(val ipConfigurations: List<String>,val selected: Int) : ViewCommand<L2TPIPSECScreen>("showIpConfigurationDialog",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.showIpConfigurationDialog(ipConfigurations, selected)
        }
    }

    inner class ShowConnectViaDialogCommand(val viaList: List<String>,val selected: Int) : ViewCommand<L2TPIPSECScreen>("showConnectViaDialog",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.showConnectViaDialog(viaList, selected)
        }
    }

    inner class ShowAuthAlgorithmDialogCommand(val algorithmList: List<String>,val selected: Int) : ViewCommand<L2TPIPSECScreen>("showAuthAlgorithmDialog",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.showAuthAlgorithmDialog(algorithmList, selected)
        }
    }

    /**
     * Tag-stored under "setStat", matching the annotation on the interface method.
     */
    inner class SetStatCommand(val rx: String, val tx : String) : ViewCommand<L2TPIPSECScreen>("setStat",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setStat(rx, tx)
        }
    }

    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<L2TPIPSECScreen>("setStatVisibility",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setStatVisibility(visible)
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(val visible: Boolean) : ViewCommand<L2TPIPSECScreen>("setDeleteInterfaceBtnVisibility",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    /**
     * The tag is "DeleteInterfaceAlert", not the method name. It matches the tag on the interface
     * annotation and pairs this command with ShowDeleteInterfaceAlertCommand.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<L2TPIPSECScreen>("DeleteInterfaceAlert",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.hideDeleteInterfaceAlert()
        }
    }

    /**
     * Shares its tag with HideDeleteInterfaceAlertCommand, so the two commands act on one tag
     * slot.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<L2TPIPSECScreen>("DeleteInterfaceAlert",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.showDeleteInterfaceAlert()
        }
    }

    /**
     * Has no fields, so every instance applies the same registration call.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<L2TPIPSECScreen>("registerDataChangeListeners",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.registerDataChangeListeners()
        }
    }

    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel,val currentSchedule: String) : ViewCommand<L2TPIPSECScreen>("openScheduleEditor",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * Stores the list and the index side by side, exactly as the presenter passed them.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String>,val selected: Int) : ViewCommand<L2TPIPSECScreen>("showScheduleDialog",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.showScheduleDialog(schedules, selected)
        }
    }

    /**
     * One-shot strategy, matching the unannotated interface method.
     */
    inner class SetTcpMssSateCommand(val enabled: Boolean) : ViewCommand<L2TPIPSECScreen>("setTcpMssSate",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setTcpMssSate(enabled)
        }
    }

    inner class SetIpv6cpStateVisibilityCommand(val visible: Boolean) : ViewCommand<L2TPIPSECScreen>("setIpv6cpStateVisibility",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpv6cpStateVisibility(visible)
        }
    }

    inner class SetIpv6cpStateCommand(val enabled: Boolean) : ViewCommand<L2TPIPSECScreen>("setIpv6cpState",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpv6cpState(enabled)
        }
    }

    inner class SetMtuCommand(val mtu: String) : ViewCommand<L2TPIPSECScreen>("setMtu",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setMtu(mtu)
        }
    }

    /**
     * Holds all three DNS strings, including any empty defaults, so the view receives all three
     * again on replay.
     */
    inner class SetDnsCommand(val dnsOne: String,val dnsTwo: String,val dnsThree: String) : ViewCommand<L2TPIPSECScreen>("setDns",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setDns(dnsOne, dnsTwo, dnsThree)
        }
    }

    inner class SetIpConfigurationRemoteAddressVisibilityCommand(val visible: Boolean) : ViewCommand<L2TPIPSECScreen>("setIpConfigurationRemoteAddressVisibility",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpConfigurationRemoteAddressVisibility(visible)
        }
    }

    inner class SetIpConfigurationAddressVisibilityCommand(val visible: Boolean) : ViewCommand<L2TPIPSECScreen>("setIpConfigurationAddressVisibility",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpConfigurationAddressVisibility(visible)
        }
    }

    inner class SetIpConfigurationRemoteAddressCommand(val remoteAddress: String) : ViewCommand<L2TPIPSECScreen>("setIpConfigurationRemoteAddress",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpConfigurationRemoteAddress(remoteAddress)
        }
    }

    inner class SetIpConfigurationAddressCommand(val address: String) : ViewCommand<L2TPIPSECScreen>("setIpConfigurationAddress",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpConfigurationAddress(address)
        }
    }

    /**
     * Tag-stored, matching the AddToEndSingleTagStrategy annotation on setIpConfigurationType.
     */
    inner class SetIpConfigurationTypeCommand(val type: String) : ViewCommand<L2TPIPSECScreen>("setIpConfigurationType",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setIpConfigurationType(type)
        }
    }

    inner class SetConnectViaCommand(val via: String) : ViewCommand<L2TPIPSECScreen>("setConnectVia",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setConnectVia(via)
        }
    }

    inner class SetScheduleCommand(val schedule: String) : ViewCommand<L2TPIPSECScreen>("setSchedule",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setSchedule(schedule)
        }
    }

    inner class SetAuthAlgorithmCommand(val algorithm: String) : ViewCommand<L2TPIPSECScreen>("setAuthAlgorithm",AddToEndSingleTagStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setAuthAlgorithm(algorithm)
        }
    }

    /**
     * One-shot, so the secret key is removed from the queue once a view has received it.
     */
    inner class SetSecretKeyCommand(val secretKey: String) : ViewCommand<L2TPIPSECScreen>("setSecretKey",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setSecretKey(secretKey)
        }
    }

    inner class SetPasswordCommand(val password: String) : ViewCommand<L2TPIPSECScreen>("setPassword",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setPassword(password)
        }
    }

    inner class SetUsernameCommand(val username: String) : ViewCommand<L2TPIPSECScreen>("setUsername",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setUsername(username)
        }
    }

    inner class SetServerAddressCommand(val address: String) : ViewCommand<L2TPIPSECScreen>("setServerAddress",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setServerAddress(address)
        }
    }

    inner class SetConnectionNameCommand(val connectionName: String) : ViewCommand<L2TPIPSECScreen>("setConnectionName",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setConnectionName(connectionName)
        }
    }

    inner class SetForInternetStateCommand(val enabled: Boolean) : ViewCommand<L2TPIPSECScreen>("setForInternetState",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setForInternetState(enabled)
        }
    }

    /**
     * Uses the same strategy and tag pattern as the other one-shot setters.
     */
    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<L2TPIPSECScreen>("setActiveState",OneExecutionStateStrategy::class.java){
        override fun apply(screen: L2TPIPSECScreen) {
            screen.setActiveState(active)
        }
    }

}
