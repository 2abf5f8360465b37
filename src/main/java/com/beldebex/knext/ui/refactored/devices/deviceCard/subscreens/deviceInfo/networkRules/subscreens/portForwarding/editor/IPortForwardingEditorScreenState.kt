/*
 * Turns every call on the screen contract into a command object, lets that command's strategy
 * update the shared viewCommands queue, and then forwards the call to each attached view. Every
 * override keeps the same order: build the command, beforeApply, stop if there is no view, call
 * the views, afterApply. When a view attaches, the commands still queued are replayed into it
 * through their apply methods, which is how a recreated view catches up. Add-to-end-single keeps
 * only the newest command of its kind, one-execution drops a command once it has run, and skip
 * never stores one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import java.util.ArrayList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extending MvpViewState supplies the views set and the viewCommands queue. Implementing the
 * contract lets the presenter treat this object as its view. The IScreen methods are implemented
 * here as well, each with the strategy its command class names.
 */
class `IPortForwardingEditorScreen$$State` : MvpViewState<IPortForwardingEditorScreen>(), IPortForwardingEditorScreen {
    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        // A new command is built on every call and holds the caller's list reference, not a copy.
        val command = SetProtocolsCommand(protocolNames, selected)
        // This must come before the view check because it is what stores the command. A call made
        // while detached still reaches the next view. For one-execution it appends the command;
        // for add-to-end-single it first removes the older command of the same kind.
        viewCommands.beforeApply(command)
        // With no view the method returns here, so afterApply is skipped and a one-execution
        // command stays queued until replay delivers it.
        if (hasNotView()) return
        // Each attached view receives the call directly; the command's apply is not used on this
        // path.
        views.forEach { it.setProtocols(protocolNames, selected) }
        // For one-execution this removes the command just delivered, so a later attach does not
        // show the list again. For add-to-end-single it leaves the command queued for replay.
        viewCommands.afterApply(command)
    }

    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        // Same one-shot handling as the protocol list: if it is called twice while detached, both
        // commands stay queued and are replayed in call order.
        val command = SetSchedulesCommand(scheduleNames, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setSchedules(scheduleNames, selected) }
        viewCommands.afterApply(command)
    }

    override fun setInputValues(values: ArrayList<String>, selection: Int) {
        val command = SetInputValuesCommand(values, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setInputValues(values, selection) }
        viewCommands.afterApply(command)
    }

    override fun setOutputValues(values: ArrayList<String>, selection: Int) {
        val command = SetOutputValuesCommand(values, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setOutputValues(values, selection) }
        viewCommands.afterApply(command)
    }

    override fun setToHostTypeValues(values: ArrayList<String>, selection: Int) {
        val command = SetToHostTypeValuesCommand(values, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToHostTypeValues(values, selection) }
        viewCommands.afterApply(command)
    }

    /**
     * The name stays queued after delivery. Calling it with "A" and then "B" leaves only the "B"
     * command, so a view attaching afterwards sees just "B".
     */
    override fun showScheduleName(name: String) {
        val command = ShowScheduleNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showScheduleName(name) }
        viewCommands.afterApply(command)
    }

    override fun showScheduleEditor(currentSchedule: String?) {
        // Under skip, beforeApply stores nothing and afterApply removes nothing. The only effect
        // is the direct call to the views below, and only when one is attached.
        val command = ShowScheduleEditorCommand(currentSchedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showScheduleEditor(currentSchedule) }
        viewCommands.afterApply(command)
    }

    /**
     * Each visibility setter is its own command kind, so they never displace one another. Hiding
     * the input IP and then showing the mask leaves both commands queued, and both replay.
     */
    override fun setInputIpVisibility(visible: Boolean) {
        val command = SetInputIpVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setInputIpVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setInputMaskVisibility(visible: Boolean) {
        val command = SetInputMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setInputMaskVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Host IP and host name visibility are independent commands. A later call to one does not
     * remove the queued state of the other, so on replay each field gets its own last value.
     */
    override fun setToHostIpVisibility(visible: Boolean) {
        val command = SetToHostIpVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToHostIpVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setToHostNameVisibility(visible: Boolean) {
        val command = SetToHostNameVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToHostNameVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        val command = SetRemoveRuleBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRemoveRuleBtnVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setPortVisibility(visible: Boolean) {
        val command = SetPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setPortTypeSelectorVisibility(visible: Boolean) {
        val command = SetPortTypeSelectorVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortTypeSelectorVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setPortFromValueVisibility(visible: Boolean) {
        val command = SetPortFromValueVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortFromValueVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setPortToValueVisibility(visible: Boolean) {
        val command = SetPortToValueVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortToValueVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Both this and showData set the to-port text and both are kept. On replay the command that
     * was called last runs later: after showData(..., "80", ...) and then setPortToValue("8080"),
     * a new view ends with "8080".
     */
    override fun setPortToValue(portNumber: String) {
        val command = SetPortToValueCommand(portNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortToValue(portNumber) }
        viewCommands.afterApply(command)
    }

    override fun setPortRangeVisibility(visible: Boolean) {
        val command = SetPortRangeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortRangeVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * All ten field values travel in one command. A new call replaces the whole previous snapshot,
     * and a view attaching later receives only the newest one.
     */
    override fun showData(swStatus: Boolean, etDesc: String, etInputIp: String, etInputMask: String, etToHostIp: String, etUnregisteredDeviceName: String, etPortFromValue: String, etPortToValue: String, etPortRangeFrom: String, etPortRangeTo: String) {
        val command = ShowDataCommand(swStatus, etDesc, etInputIp, etInputMask, etToHostIp, etUnregisteredDeviceName, etPortFromValue, etPortToValue, etPortRangeFrom, etPortRangeTo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(swStatus, etDesc, etInputIp, etInputMask, etToHostIp, etUnregisteredDeviceName, etPortFromValue, etPortToValue, etPortRangeFrom, etPortRangeTo) }
        viewCommands.afterApply(command)
    }

    override fun showInputIface(iFace: String) {
        val command = ShowInputIfaceCommand(iFace)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInputIface(iFace) }
        viewCommands.afterApply(command)
    }

    override fun showOutputHost(host: String) {
        val command = ShowOutputHostCommand(host)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOutputHost(host) }
        viewCommands.afterApply(command)
    }

    /**
     * A null type is stored and passed to the view unchanged.
     */
    override fun showToHostTypeHost(type: String?) {
        val command = ShowToHostTypeHostCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToHostTypeHost(type) }
        viewCommands.afterApply(command)
    }

    override fun showProtocol(protocol: String) {
        val command = ShowProtocolCommand(protocol)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProtocol(protocol) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept as the latest single/range choice. It is independent of the port visibility commands,
     * whose queued values replay alongside it.
     */
    override fun setPortRuleType(isSingle: Boolean) {
        val command = SetPortRuleTypeCommand(isSingle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPortRuleType(isSingle) }
        viewCommands.afterApply(command)
    }

    /**
     * Per-field errors stay queued after delivery, one per field, so a recreated view shows them
     * again. How they combine with clearErrors is set by queue order, described at clearErrors.
     */
    override fun showErrorInputIp(resId: Int) {
        val command = ShowErrorInputIpCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorInputIp(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorInputMask(resId: Int) {
        val command = ShowErrorInputMaskCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorInputMask(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorToHostIp(resId: Int) {
        val command = ShowErrorToHostIpCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorToHostIp(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorToHostName(resId: Int) {
        val command = ShowErrorToHostNameCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorToHostName(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPortFrom(resId: Int) {
        val command = ShowErrorPortFromCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPortFrom(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPortTo(resId: Int) {
        val command = ShowErrorPortToCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPortTo(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPortRangeFrom(resId: Int) {
        val command = ShowErrorPortRangeFromCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPortRangeFrom(resId) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPortRangeTo(resId: Int) {
        val command = ShowErrorPortRangeToCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPortRangeTo(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * Its command kind differs from the per-field error commands, so it does not remove them from
     * the queue. After showErrorPortFrom(x) and then clearErrors(), replay applies the error and
     * then clears it. A further showErrorPortFrom(y) moves that error behind the clear, so it is
     * shown.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearErrors() }
        viewCommands.afterApply(command)
    }

    override fun showRemoveRuleAlert() {
        val command = ShowRemoveRuleAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRemoveRuleAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * This and setUnchangedDataStatus are separate kinds and both stay queued. Whichever was
     * called last sits later in the queue, so its status is the one a re-attached view ends with.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onDataChanged() }
        viewCommands.afterApply(command)
    }

    override fun setUnchangedDataStatus() {
        val command = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setUnchangedDataStatus() }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: if called while detached, the close waits for the next view and is delivered
     * once. A view created after that is not closed again by replay.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each have their own command class but share the tag
     * "showError". All are one-execution, so each call is delivered once and none replaces
     * another; two errors raised while detached both appear on attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable is kept in the queue until a view attaches and the command runs.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts and the snack bar are one-execution: queued while detached, shown once, then dropped.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this one runs once and is not replayed to later views.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    /**
     * Loading and hide-loading are separate kinds that both stay queued. After showLoading then
     * hideLoading, replay ends hidden. A further showLoading moves its command to the end, so
     * replay ends showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Under skip, events raised while no view is attached are dropped. Replay never logs an event
     * a second time because skip commands are never stored.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a dialog requested while detached opens once on the next view and does not
     * reopen after that.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a recreated view does not open the same URL again.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "copyToClipboard" tag with the two-argument overload, but it is a distinct
     * command carrying the toast message id as well.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    /**
     * The array reference is held in the queue until delivery, and the intents are not copied.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept with add-to-end-single, so every view that attaches gets the latest status bar color.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * At runtime the queue uses the strategy class passed here, not the annotation on the contract
     * method. The tag string is the method name. Changing either here changes how this call is
     * queued, whatever the contract declares.
     */
    inner class SetProtocolsCommand(val protocolNames: ArrayList<String>, val selected: Int) : ViewCommand<IPortForwardingEditorScreen>("setProtocols", OneExecutionStateStrategy::class.java) {
        /**
         * Runs only when the queue is replayed into a newly attached view, and repeats the
         * original call with the stored arguments.
         */
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setProtocols(protocolNames, selected)
        }
    }

    inner class SetSchedulesCommand(val scheduleNames: ArrayList<String>, val selected: Int) : ViewCommand<IPortForwardingEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setSchedules(scheduleNames, selected)
        }
    }

    inner class SetInputValuesCommand(val values: ArrayList<String>, val selection: Int) : ViewCommand<IPortForwardingEditorScreen>("setInputValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputValues(values, selection)
        }
    }

    inner class SetOutputValuesCommand(val values: ArrayList<String>, val selection: Int) : ViewCommand<IPortForwardingEditorScreen>("setOutputValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setOutputValues(values, selection)
        }
    }

    inner class SetToHostTypeValuesCommand(val values: ArrayList<String>, val selection: Int) : ViewCommand<IPortForwardingEditorScreen>("setToHostTypeValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostTypeValues(values, selection)
        }
    }

    /**
     * Keeps the schedule name for replay. Because only one command of this kind survives, apply
     * always passes the newest name.
     */
    inner class ShowScheduleNameCommand(val name: String) : ViewCommand<IPortForwardingEditorScreen>("showScheduleName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showScheduleName(name)
        }
    }

    /**
     * Uses skip, matching the contract annotation, so this command is never placed in the queue.
     */
    inner class ShowScheduleEditorCommand(val currentSchedule: String?) : ViewCommand<IPortForwardingEditorScreen>("showScheduleEditor", SkipStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showScheduleEditor(currentSchedule)
        }
    }

    /**
     * Each visibility command stores only its Boolean. Its class is what add-to-end-single uses to
     * find and replace the older entry.
     */
    inner class SetInputIpVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setInputIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputIpVisibility(visible)
        }
    }

    inner class SetInputMaskVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setInputMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setInputMaskVisibility(visible)
        }
    }

    inner class SetToHostIpVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setToHostIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostIpVisibility(visible)
        }
    }

    inner class SetToHostNameVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setToHostNameVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setToHostNameVisibility(visible)
        }
    }

    inner class SetRemoveRuleBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setRemoveRuleBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setRemoveRuleBtnVisibility(visible)
        }
    }

    inner class SetPortVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortVisibility(visible)
        }
    }

    inner class SetPortTypeSelectorVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortTypeSelectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortTypeSelectorVisibility(visible)
        }
    }

    inner class SetPortFromValueVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortFromValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortFromValueVisibility(visible)
        }
    }

    inner class SetPortToValueVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortToValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortToValueVisibility(visible)
        }
    }

    /**
     * Holds the to-port text as given. An empty string is stored and replayed like any other
     * value.
     */
    inner class SetPortToValueCommand(val portNumber: String) : ViewCommand<IPortForwardingEditorScreen>("setPortToValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortToValue(portNumber)
        }
    }

    inner class SetPortRangeVisibilityCommand(val visible: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortRangeVisibility(visible)
        }
    }

    /**
     * The fields are kept in the same order as the showData parameters. A new field must be added
     * to the contract, to this constructor, to apply and to the state method together, or replay
     * passes values into the wrong slots.
     */
    inner class ShowDataCommand(val swStatus: Boolean, val etDesc: String, val etInputIp: String, val etInputMask: String, val etToHostIp: String, val etUnregisteredDeviceName: String, val etPortFromValue: String, val etPortToValue: String, val etPortRangeFrom: String, val etPortRangeTo: String) : ViewCommand<IPortForwardingEditorScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showData(swStatus, etDesc, etInputIp, etInputMask, etToHostIp, etUnregisteredDeviceName, etPortFromValue, etPortToValue, etPortRangeFrom, etPortRangeTo)
        }
    }

    inner class ShowInputIfaceCommand(val iFace: String) : ViewCommand<IPortForwardingEditorScreen>("showInputIface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showInputIface(iFace)
        }
    }

    inner class ShowOutputHostCommand(val host: String) : ViewCommand<IPortForwardingEditorScreen>("showOutputHost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showOutputHost(host)
        }
    }

    /**
     * The nullable field matches the contract parameter, so replay can deliver a null type.
     */
    inner class ShowToHostTypeHostCommand(val type: String?) : ViewCommand<IPortForwardingEditorScreen>("showToHostTypeHost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToHostTypeHost(type)
        }
    }

    inner class ShowProtocolCommand(val protocol: String) : ViewCommand<IPortForwardingEditorScreen>("showProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showProtocol(protocol)
        }
    }

    inner class SetPortRuleTypeCommand(val isSingle: Boolean) : ViewCommand<IPortForwardingEditorScreen>("setPortRuleType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setPortRuleType(isSingle)
        }
    }

    /**
     * Stores a resource id and not text; the view resolves it when apply runs.
     */
    inner class ShowErrorInputIpCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorInputIp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorInputIp(resId)
        }
    }

    inner class ShowErrorInputMaskCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorInputMask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorInputMask(resId)
        }
    }

    inner class ShowErrorToHostIpCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorToHostIp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorToHostIp(resId)
        }
    }

    inner class ShowErrorToHostNameCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorToHostName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorToHostName(resId)
        }
    }

    inner class ShowErrorPortFromCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorPortFrom", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortFrom(resId)
        }
    }

    inner class ShowErrorPortToCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorPortTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortTo(resId)
        }
    }

    inner class ShowErrorPortRangeFromCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorPortRangeFrom", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortRangeFrom(resId)
        }
    }

    inner class ShowErrorPortRangeToCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showErrorPortRangeTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showErrorPortRangeTo(resId)
        }
    }

    /**
     * Takes no arguments, so every instance is alike. Add-to-end-single removes the older one, so
     * at most one stays queued.
     */
    inner class ClearErrorsCommand : ViewCommand<IPortForwardingEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.clearErrors()
        }
    }

    inner class ShowRemoveRuleAlertCommand : ViewCommand<IPortForwardingEditorScreen>("showRemoveRuleAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showRemoveRuleAlert()
        }
    }

    /**
     * Like the clear command, it has no data. Its position in the queue relative to
     * SetUnchangedDataStatusCommand carries the meaning.
     */
    inner class OnDataChangedCommand : ViewCommand<IPortForwardingEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.onDataChanged()
        }
    }

    inner class SetUnchangedDataStatusCommand : ViewCommand<IPortForwardingEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setUnchangedDataStatus()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IPortForwardingEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showTitle(title)
        }
    }

    /**
     * One-execution: after replay delivers it once, the queue drops it.
     */
    inner class CloseCommand : ViewCommand<IPortForwardingEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(message)
        }
    }

    /**
     * The numeral in the class name only tells apart overloads that share one method name. Every
     * showError command keeps the "showError" tag.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError()
        }
    }

    /**
     * Holds the Throwable until the command runs.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IPortForwardingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IPortForwardingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IPortForwardingEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IPortForwardingEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * Unlike ShowLoadingAnywayCommand, this one stays queued so loading is restored after
     * re-attach.
     */
    inner class ShowLoadingCommand : ViewCommand<IPortForwardingEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IPortForwardingEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.hideLoading()
        }
    }

    /**
     * Uses skip, like LogEvent1Command, so neither is kept in the queue.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IPortForwardingEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IPortForwardingEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IPortForwardingEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IPortForwardingEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IPortForwardingEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The toast message id is the third stored argument and is passed through as given.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IPortForwardingEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the array given by the caller. The view receives that same array when the command
     * runs.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IPortForwardingEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IPortForwardingEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * Add-to-end-single, unlike most IScreen commands here, so the newest color is reapplied on
     * every attach.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IPortForwardingEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPortForwardingEditorScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
