/*
 * Records every call made on the port-forwarding editor view, so the presenter can issue calls
 * whether or not a view is attached. Each override wraps its arguments in a command object and
 * hands it to mViewCommands.beforeApply, where the command's strategy queues it, replaces an
 * earlier one or ignores it. If views are attached, it then makes the same call on each of them
 * and finally calls afterApply. When no view is attached the method returns before afterApply, so
 * a queued command waits for MvpViewState to replay it through the command's apply once a view
 * attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

import java.util.ArrayList

/**
 * Implements the view interface itself, so the presenter holds this object as its view; mViews,
 * the attached views, and mViewCommands, the replay queue, come from MvpViewState.
 */
class `IPortForwardingEditorScreen$$State` : MvpViewState<IPortForwardingEditorScreen>(), IPortForwardingEditorScreen {
    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        // The list and the selected index travel together in one command, so replay can never pair
        // a list with an index from another call.
        val command = SetProtocolsCommand(protocolNames, selected)
        // beforeApply runs before the view loop so the command is queued even when no view is
        // present; under the one-execution strategy it is simply appended.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, so a one-execution
        // command stays queued and is applied when the next view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProtocols(protocolNames, selected)
        }

        // Runs only after every attached view got the call; under this strategy it takes the
        // command back out of the queue, so a later reattach does not set the protocol list a
        // second time.
        mViewCommands.afterApply(command)
    }

    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        // A later call does not replace an earlier undelivered one here, so several calls made
        // while detached all stay queued and are applied in call order on attach.
        val command = SetSchedulesCommand(scheduleNames, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSchedules(scheduleNames, selected)
        }

        mViewCommands.afterApply(command)
    }

    override fun setInputValues(values: ArrayList<String>, selection: Int) {
        // The command keeps the list reference it was given, so if the caller changes that list
        // before a view attaches, the view receives the changed contents.
        val command = SetInputValuesCommand(values, selection)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInputValues(values, selection)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOutputValues(values: ArrayList<String>, selection: Int) {
        // Example: two calls while detached, with selections 0 and then 2, make the attached view
        // first get the list with index 0 and then with index 2, so it ends on 2.
        val command = SetOutputValuesCommand(values, selection)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setOutputValues(values, selection)
        }

        mViewCommands.afterApply(command)
    }

    override fun setToHostTypeValues(values: ArrayList<String>, selection: Int) {
        // Follows the same one-execution flow; once delivered, the host type list is not sent
        // again when the view is recreated.
        val command = SetToHostTypeValuesCommand(values, selection)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToHostTypeValues(values, selection)
        }

        mViewCommands.afterApply(command)
    }

    override fun showScheduleName(name: String) {
        // Under add-to-end-single, beforeApply drops an earlier queued ShowScheduleNameCommand and
        // appends this one, so only the newest name waits for replay.
        val command = ShowScheduleNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleName(name)
        }

        // afterApply leaves the queue unchanged under this strategy, so this name is shown again
        // on every later attach until a newer name replaces it.
        mViewCommands.afterApply(command)
    }

    override fun showScheduleEditor(currentSchedule: String) {
        // Under the skip strategy beforeApply stores nothing, so if no view is attached the
        // request to open the editor is lost rather than deferred.
        val command = ShowScheduleEditorCommand(currentSchedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleEditor(currentSchedule)
        }

        // Nothing was queued, so there is nothing to remove; only views attached at the moment of
        // the call open the editor.
        mViewCommands.afterApply(command)
    }

    override fun setInputIpVisibility(visible: Boolean) {
        // Each visibility setter keeps only its latest value queued. Example: true then false
        // leaves just false, which is what a reattached view receives.
        val command = SetInputIpVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInputIpVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setInputMaskVisibility(visible: Boolean) {
        // Has its own command class, so setting mask visibility never removes the queued input IP
        // visibility, and the reverse holds too.
        val command = SetInputMaskVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInputMaskVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setToHostIpVisibility(visible: Boolean) {
        // The last stored flag is applied again to each newly attached view, so the field's
        // visibility survives recreation of the view.
        val command = SetToHostIpVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToHostIpVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setToHostNameVisibility(visible: Boolean) {
        // Kept separately from the IP field flag; a replay applies both flags in the order of
        // their latest calls.
        val command = SetToHostNameVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToHostNameVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        // The delete button's visibility is restored on every attach from the last value stored
        // here.
        val command = SetRemoveRuleBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setRemoveRuleBtnVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortVisibility(visible: Boolean) {
        // Only the newest port visibility flag stays queued; older values are removed in
        // beforeApply.
        val command = SetPortVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortTypeSelectorVisibility(visible: Boolean) {
        // Like the other visibility flags, it is never removed by afterApply, so it stays in the
        // replay queue.
        val command = SetPortTypeSelectorVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortTypeSelectorVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortFromValueVisibility(visible: Boolean) {
        // Example: with true sent while a view is attached and false sent after it detached, the
        // next view receives false.
        val command = SetPortFromValueVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortFromValueVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortToValueVisibility(visible: Boolean) {
        // Stored under its own class, so it is independent of the port-from visibility flag.
        val command = SetPortToValueVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortToValueVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortToValue(portNumber: String) {
        // Held in its own command, separate from ShowDataCommand. Because beforeApply appends the
        // replacement at the end, the queue order follows the order of the latest calls, and
        // replay applies the two commands in that order.
        val command = SetPortToValueCommand(portNumber)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortToValue(portNumber)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortRangeVisibility(visible: Boolean) {
        // Stores the range visibility flag; only the latest value is replayed to a new view.
        val command = SetPortRangeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortRangeVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showData(
        swStatus: Boolean,
        etDesc: String,
        etInputIp: String,
        etInputMask: String,
        etToHostIp: String,
        etUnregisteredDeviceName: String,
        etPortFromValue: String,
        etPortToValue: String,
        etPortRangeFrom: String,
        etPortRangeTo: String
    ) {
        // All ten values go into one command, so a reattached view gets the switch and every text
        // field from the most recent showData call together, never mixed from two calls.
        val command = ShowDataCommand(
            swStatus,
            etDesc,
            etInputIp,
            etInputMask,
            etToHostIp,
            etUnregisteredDeviceName,
            etPortFromValue,
            etPortToValue,
            etPortRangeFrom,
            etPortRangeTo
        )
        // Any earlier ShowDataCommand is removed here, so the queue never holds more than one full
        // set of field values.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(
                swStatus, etDesc, etInputIp, etInputMask, etToHostIp,
                etUnregisteredDeviceName, etPortFromValue,
                etPortToValue, etPortRangeFrom, etPortRangeTo
            )
        }

        // The command stays queued after delivery, so the same values are written again on the
        // next attach.
        mViewCommands.afterApply(command)
    }

    override fun showInputIface(iFace: String) {
        // Keeps only the most recent interface text for replay.
        val command = ShowInputIfaceCommand(iFace)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showInputIface(iFace)
        }

        mViewCommands.afterApply(command)
    }

    override fun showOutputHost(host: String) {
        // Keeps only the most recent output host text, and applies it again to every view that
        // attaches later.
        val command = ShowOutputHostCommand(host)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showOutputHost(host)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToHostTypeHost(type: String) {
        // Like the other show commands, it stays queued after delivery, so recreated views show
        // this type again.
        val command = ShowToHostTypeHostCommand(type)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToHostTypeHost(type)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProtocol(protocol: String) {
        // Replaces any earlier queued protocol text; the list and its selection come from
        // setProtocols, whose command is delivered only once.
        val command = ShowProtocolCommand(protocol)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProtocol(protocol)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPortRuleType(isSingle: Boolean) {
        // Only the latest single-or-range choice is replayed.
        val command = SetPortRuleTypeCommand(isSingle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPortRuleType(isSingle)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorInputIp(resId: Int) {
        // Field errors use add-to-end-single, so the last error for each field stays queued.
        // clearErrors is a separate command class and does not remove them from the queue.
        val command = ShowErrorInputIpCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorInputIp(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorInputMask(resId: Int) {
        // Stored per field: an error for the mask does not replace a queued error for the input
        // IP.
        val command = ShowErrorInputMaskCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorInputMask(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToHostIp(resId: Int) {
        // Only the newest error for this field waits for replay.
        val command = ShowErrorToHostIpCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorToHostIp(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToHostName(resId: Int) {
        // Like the other field errors, it is applied again on reattach, in queue order relative to
        // clearErrors.
        val command = ShowErrorToHostNameCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorToHostName(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorPortFrom(resId: Int) {
        // Holds the resource id as passed; the attached view resolves it.
        val command = ShowErrorPortFromCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorPortFrom(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorPortTo(resId: Int) {
        // Only the newest error for this field survives in the queue.
        val command = ShowErrorPortToCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorPortTo(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorPortRangeFrom(resId: Int) {
        // Kept separately from the port-from error, so both can be queued at the same time.
        val command = ShowErrorPortRangeFromCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorPortRangeFrom(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorPortRangeTo(resId: Int) {
        // Applied again to each newly attached view until a newer error for this field replaces
        // it.
        val command = ShowErrorPortRangeToCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorPortRangeTo(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearErrors() {
        // The queue keeps the order of the latest calls. Example: showErrorInputIp then
        // clearErrors replays as shown and then cleared, so no error is visible; a
        // showErrorPortFrom call after that is appended behind clearErrors and stays visible.
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    override fun showRemoveRuleAlert() {
        // Add-to-end-single with no removal in afterApply means the alert request stays queued, so
        // it is applied again to each view that attaches later.
        val command = ShowRemoveRuleAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRemoveRuleAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        // onDataChanged and setUnchangedDataStatus are different command classes, so both can be
        // queued at once. Replay applies them in the order of their latest calls, and the one
        // called last decides the final status.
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

    override fun setUnchangedDataStatus() {
        // Example: onDataChanged followed by this call replays as changed and then unchanged, so
        // the view ends in the unchanged state.
        val command = SetUnchangedDataStatusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUnchangedDataStatus()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // The latest title is kept and shown again after every reattach.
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

    override fun close() {
        // One-execution: if no view is attached, the close request waits in the queue and is
        // applied to the next view that attaches, then removed.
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

    override fun showError(message: String) {
        // Each of the four showError overloads has its own command class, so they queue
        // independently; every one is delivered once and then removed.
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
        // Carries a resource id instead of text; the flow is the same as the string overload.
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
        // Takes no arguments; it is queued like the other overloads while detached.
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

    override fun showError(error: Throwable) {
        // The throwable itself is held in the command until a view receives it.
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // Toasts are delivered once; one requested while detached appears when the next view
        // attaches.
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

    override fun showToast(msg: String) {
        // The string overload queues under its own class, separate from the resource-id toast.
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

    override fun showLoadingAnyway() {
        // Unlike showLoading, this one is delivered once and then dropped, so a recreated view
        // does not show loading again because of it.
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

    override fun showLoading() {
        // showLoading and hideLoading are separate command classes and both stay queued. Example:
        // showLoading then hideLoading replays as shown and then hidden.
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

    override fun hideLoading() {
        // Stays queued after delivery, so its place relative to showLoading in the queue decides
        // the final loading state on reattach.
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

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        // Under add-to-end-single the latest event stays stored, so it is passed to the view again
        // on every attach.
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

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        // The overload with a value has its own command class and is kept in the same way.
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

    override fun openUrl(url: String) {
        // Delivered once; a URL requested while detached is opened by the next view that attaches.
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        // Both clipboard overloads use add-to-end-single, so the last copy request of each kind
        // stays queued and is applied again on every attach.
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

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // Also carries the message id, which is passed to the view unchanged.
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

    override fun startActivities(intents: Array<Intent>) {
        // The array reference is stored as passed and delivered once.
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

    override fun startActivity(intent: Intent) {
        // Delivered once, either immediately or to the first view that attaches afterwards.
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
     * The first constructor argument is the command's tag, and the second names the strategy class
     * whose beforeApply and afterApply decide how long the command stays queued.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IPortForwardingEditorScreen>(
            "startActivity", OneExecutionStateStrategy::class.java) {
        /**
         * apply is what replay calls on a newly attached view, so it must make exactly the call
         * that the matching override makes directly.
         */
        override fun apply(view: IPortForwardingEditorScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<IPortForwardingEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the tag string with CopyToClipboardCommand but is a different class, carrying the
     * extra message id.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<IPortForwardingEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) :
            ViewCommand<IPortForwardingEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Pairs an event with an integer value; apply passes both to the view unchanged.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
            ViewCommand<IPortForwardingEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
            ViewCommand<IPortForwardingEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand :
            ViewCommand<IPortForwardingEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
            ViewCommand<IPortForwardingEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showLoading()
        }
    }

    /**
     * Uses the one-execution strategy, unlike ShowLoadingCommand, and that difference sets how
     * long each one stays queued.
     */
    inner class ShowLoadingAnywayCommand :
            ViewCommand<IPortForwardingEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<IPortForwardingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToast(resId)
        }
    }

    /**
     * The numbered suffixes keep the showError overloads apart as distinct classes that share one
     * tag.
     */
    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command :
            ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) :
            ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(message)
        }
    }

    /**
     * Takes no arguments; a single instance is created per close call.
     */
    inner class CloseCommand :
            ViewCommand<IPortForwardingEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.close()
        }
    }

    inner class ShowTitleCommand(val title: String) :
            ViewCommand<IPortForwardingEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showTitle(title)
        }
    }

    inner class SetUnchangedDataStatusCommand :
            ViewCommand<IPortForwardingEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setUnchangedDataStatus()
        }
    }

    inner class OnDataChangedCommand :
            ViewCommand<IPortForwardingEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.onDataChanged()
        }
    }

    /**
     * Add-to-end-single, so this command is the one that makes the removal alert come back on
     * reattach.
     */
    inner class ShowRemoveRuleAlertCommand :
            ViewCommand<IPortForwardingEditorScreen>("showRemoveRuleAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showRemoveRuleAlert()
        }
    }

    /**
     * Stays queued like the error commands it clears, and its place in the queue decides whether
     * errors called before it are cleared on replay.
     */
    inner class ClearErrorsCommand :
            ViewCommand<IPortForwardingEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.clearErrors()
        }
    }

    inner class ShowErrorPortRangeToCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorPortRangeTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortRangeTo(resId)
        }
    }

    inner class ShowErrorPortRangeFromCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorPortRangeFrom", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortRangeFrom(resId)
        }
    }

    inner class ShowErrorPortToCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorPortTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortTo(resId)
        }
    }

    inner class ShowErrorPortFromCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorPortFrom", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortFrom(resId)
        }
    }

    inner class ShowErrorToHostNameCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorToHostName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorToHostName(resId)
        }
    }

    inner class ShowErrorToHostIpCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorToHostIp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorToHostIp(resId)
        }
    }

    inner class ShowErrorInputMaskCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorInputMask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorInputMask(resId)
        }
    }

    inner class ShowErrorInputIpCommand(val resId: Int) :
            ViewCommand<IPortForwardingEditorScreen>("showErrorInputIp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorInputIp(resId)
        }
    }

    /**
     * true and false are held in the same command class, so a new choice always replaces the old
     * one.
     */
    inner class SetPortRuleTypeCommand(val isSingle: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>("setPortRuleType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortRuleType(isSingle)
        }
    }

    inner class ShowProtocolCommand(val protocol: String) :
            ViewCommand<IPortForwardingEditorScreen>("showProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showProtocol(protocol)
        }
    }

    inner class ShowToHostTypeHostCommand(val type: String) :
            ViewCommand<IPortForwardingEditorScreen>("showToHostTypeHost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToHostTypeHost(type)
        }
    }

    inner class ShowOutputHostCommand(val host: String) :
            ViewCommand<IPortForwardingEditorScreen>("showOutputHost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showOutputHost(host)
        }
    }

    inner class ShowInputIfaceCommand(val iFace: String) :
            ViewCommand<IPortForwardingEditorScreen>("showInputIface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showInputIface(iFace)
        }
    }

    /**
     * Holds the ten showData arguments as fields so replay can repeat the call exactly.
     */
    inner class ShowDataCommand(
        val swStatus: Boolean,
        val etDesc: String,
        val etInputIp: String,
        val etInputMask: String,
        val etToHostIp: String,
        val etUnregisteredDeviceName: String,
        val etPortFromValue: String,
        val etPortToValue: String,
        val etPortRangeFrom: String,
        val etPortRangeTo: String
    ) :
            ViewCommand<IPortForwardingEditorScreen>("showData", AddToEndSingleStrategy::class.java) {
        /**
         * The argument order here must match the interface signature, since all but the first are
         * Strings and a swap would still compile.
         */
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showData(
                swStatus, etDesc, etInputIp, etInputMask, etToHostIp,
                etUnregisteredDeviceName, etPortFromValue, etPortToValue, etPortRangeFrom, etPortRangeTo
            )
        }
    }

    inner class SetPortRangeVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>("setPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortRangeVisibility(visible)
        }
    }

    /**
     * Holds the port as a String, exactly as the caller passed it.
     */
    inner class SetPortToValueCommand(val portNumber: String) :
            ViewCommand<IPortForwardingEditorScreen>("setPortToValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortToValue(portNumber)
        }
    }

    inner class SetPortToValueVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>("setPortToValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortToValueVisibility(visible)
        }
    }

    inner class SetPortFromValueVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setPortFromValueVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortFromValueVisibility(visible)
        }
    }

    inner class SetPortTypeSelectorVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setPortTypeSelectorVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortTypeSelectorVisibility(visible)
        }
    }

    inner class SetPortVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>("setPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortVisibility(visible)
        }
    }

    inner class SetRemoveRuleBtnVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setRemoveRuleBtnVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setRemoveRuleBtnVisibility(visible)
        }
    }

    inner class SetToHostNameVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setToHostNameVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostNameVisibility(visible)
        }
    }

    inner class SetToHostIpVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setToHostIpVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostIpVisibility(visible)
        }
    }

    inner class SetInputMaskVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setInputMaskVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputMaskVisibility(visible)
        }
    }

    inner class SetInputIpVisibilityCommand(val visible: Boolean) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setInputIpVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputIpVisibility(visible)
        }
    }

    /**
     * The only command using the skip strategy; because it is never stored, its apply is not
     * reached through replay.
     */
    inner class ShowScheduleEditorCommand(val currentSchedule: String) :
            ViewCommand<IPortForwardingEditorScreen>("showScheduleEditor", SkipStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showScheduleEditor(currentSchedule)
        }
    }

    inner class ShowScheduleNameCommand(val name: String) :
            ViewCommand<IPortForwardingEditorScreen>("showScheduleName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showScheduleName(name)
        }
    }

    /**
     * The list and the index are kept together for the single delivery.
     */
    inner class SetToHostTypeValuesCommand(val values: ArrayList<String>, val selection: Int) :
            ViewCommand<IPortForwardingEditorScreen>(
                "setToHostTypeValues",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostTypeValues(values, selection)
        }
    }

    inner class SetOutputValuesCommand(val values: ArrayList<String>, val selection: Int) :
            ViewCommand<IPortForwardingEditorScreen>("setOutputValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setOutputValues(values, selection)
        }
    }

    inner class SetInputValuesCommand(val values: ArrayList<String>, val selection: Int) :
            ViewCommand<IPortForwardingEditorScreen>("setInputValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputValues(values, selection)
        }
    }

    inner class SetSchedulesCommand(val scheduleNames: ArrayList<String>, val selected: Int) :
            ViewCommand<IPortForwardingEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setSchedules(scheduleNames, selected)
        }
    }

    /**
     * apply passes the stored list and index to the view unchanged, whether it runs in the live
     * call path or on replay.
     */
    inner class SetProtocolsCommand(val protocolNames: ArrayList<String>, val selected: Int) :
            ViewCommand<IPortForwardingEditorScreen>("setProtocols", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setProtocols(protocolNames, selected)
        }
    }
}
