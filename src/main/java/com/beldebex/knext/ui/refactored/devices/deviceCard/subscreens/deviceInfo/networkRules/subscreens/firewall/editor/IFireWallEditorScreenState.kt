/*
 * Implements the firewall editor view contract as a Moxy view state that sits between the
 * presenter and the attached views. Every override builds a command object holding its arguments
 * and passes it to viewCommands.beforeApply, where the command's strategy adds it to the queue,
 * moves it or ignores it. The override then forwards the call to each attached view and calls
 * afterApply. When no view is attached, the method returns before forwarding and before
 * afterApply, leaving the queue as beforeApply left it; on the next attach the queued commands are
 * re-run through their apply methods. The inner classes each re-issue one view method from stored
 * arguments, tagged with that method's name and its strategy.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState owns viewCommands and views; the loops below reach every attached view, so with two
 * views attached each call is made on both.
 */
class `IFireWallEditorScreen$$State` : MvpViewState<IFireWallEditorScreen>(), IFireWallEditorScreen {
    /**
     * Traced example of the shared pattern: showTitle("A") with no view queues
     * ShowTitleCommand("A") and returns; showTitle("B") then replaces that entry, so a view that
     * attaches afterwards receives only "B".
     */
    override fun showTitle(title: String) {
        val command: ShowTitleCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. For one-execution commands this keeps the entry queued,
        // so it is delivered, and only then removed, when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        // afterApply lets the strategy act after delivery; one-execution commands are removed from
        // the queue here, and AddToEndSingle entries stay for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: beforeApply queues the command and afterApply removes it once delivered. The
     * list reaches the views attached now, or the first view to attach, and is not replayed after
     * that.
     */
    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        // The command keeps the same ArrayList instance the caller passed, so changing that list
        // before a queued command is delivered changes what the view receives.
        val command: SetProtocolsCommand = SetProtocolsCommand(protocolNames, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setProtocols(protocolNames, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed on every attach, so a recreated view gets the selected protocol back even though
     * the protocol list itself has already been dropped from the queue.
     */
    override fun setSelectedProtocol(protocol: String) {
        val command: SetSelectedProtocolCommand = SetSelectedProtocolCommand(protocol)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedProtocol(protocol)
        }
        viewCommands.afterApply(command)
    }

    /**
     * selected is passed through with no range check here, so an index outside scheduleNames, such
     * as -1 or the list size, reaches the view as it is.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        val command: SetSchedulesCommand = SetSchedulesCommand(scheduleNames, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSchedules(scheduleNames, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Latest call wins: setSelectedSchedule("a") and then setSelectedSchedule("b") leave only the
     * "b" command queued.
     */
    override fun setSelectedSchedule(schedule: String) {
        val command: SetSelectedScheduleCommand = SetSelectedScheduleCommand(schedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once like the other lists; whether the positions control is shown at all is set
     * separately through setPositionsVisibility, whose last value is replayed.
     */
    override fun setPositions(positions: ArrayList<String>, selected: Int) {
        val command: SetPositionsCommand = SetPositionsCommand(positions, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPositions(positions, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedPosition(pos: String) {
        val command: SetSelectedPositionCommand = SetSelectedPositionCommand(pos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedPosition(pos)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution list of interfaces with an index; the matching single value is
     * setSelectedIFace, and visibility comes from setIFaceListVisibility.
     */
    override fun setIFaceList(iFaces: ArrayList<String>, selected: Int) {
        val command: SetIFaceListCommand = SetIFaceListCommand(iFaces, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setIFaceList(iFaces, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedIFace(iFace: String) {
        val command: SetSelectedIFaceCommand = SetSelectedIFaceCommand(iFace)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedIFace(iFace)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action list follows the same one-time delivery, while setSelectedAction below keeps the
     * chosen action for replay.
     */
    override fun setActionList(actions: ArrayList<String>, selected: Int) {
        val command: SetActionListCommand = SetActionListCommand(actions, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setActionList(actions, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedAction(action: String) {
        val command: SetSelectedActionCommand = SetSelectedActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivers a list and an index and runs once; setSelectedSourceAddress is the single value
     * that is kept and replayed.
     */
    override fun setSelectedSourceAddressList(list: ArrayList<String>, selected: Int) {
        val command: SetSelectedSourceAddressListCommand = SetSelectedSourceAddressListCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedSourceAddressList(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedSourceAddress(sourceAddress: String) {
        val command: SetSelectedSourceAddressCommand = SetSelectedSourceAddressCommand(sourceAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedSourceAddress(sourceAddress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Destination counterpart of the source address list, with the same one-time delivery and no
     * index check.
     */
    override fun setSelectedDstAddressList(list: ArrayList<String>, selected: Int) {
        val command: SetSelectedDstAddressListCommand = SetSelectedDstAddressListCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedDstAddressList(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedDstAddress(dstAddress: String) {
        val command: SetSelectedDstAddressCommand = SetSelectedDstAddressCommand(dstAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedDstAddress(dstAddress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution list for the source port; the chosen entry survives reattach only through
     * setSelectedSrcPortNumber.
     */
    override fun setSrcPortNumberList(list: ArrayList<String>, selected: Int) {
        val command: SetSrcPortNumberListCommand = SetSrcPortNumberListCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcPortNumberList(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedSrcPortNumber(src: String) {
        val command: SetSelectedSrcPortNumberCommand = SetSelectedSrcPortNumberCommand(src)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedSrcPortNumber(src)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstPortNumberList(list: ArrayList<String>, selected: Int) {
        val command: SetDstPortNumberListCommand = SetDstPortNumberListCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstPortNumberList(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy's beforeApply does not queue the command, so with no view attached the request
     * is simply lost; with a view attached, each call opens the editor once and nothing is left to
     * replay.
     */
    override fun showScheduleEditor(currentSchedule: String) {
        val command: ShowScheduleEditorCommand = ShowScheduleEditorCommand(currentSchedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showScheduleEditor(currentSchedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The destination port's single value is kept and replayed, while its list from
     * setDstPortNumberList is delivered once.
     */
    override fun setSelectedDstPortNumber(dst: String) {
        val command: SetSelectedDstPortNumberCommand = SetSelectedDstPortNumberCommand(dst)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedDstPortNumber(dst)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each visibility setter has its own command class, so the queue holds at most one entry per
     * field: hiding the interface list and then showing the positions keeps both entries.
     */
    override fun setIFaceListVisibility(visible: Boolean) {
        val command: SetIFaceListVisibilityCommand = SetIFaceListVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setIFaceListVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPositionsVisibility(visible: Boolean) {
        val command: SetPositionsVisibilityCommand = SetPositionsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPositionsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSrcIpVisibility(visible: Boolean) {
        val command: SetSrcIpVisibilityCommand = SetSrcIpVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcIpVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSrcMaskVisibility(visible: Boolean) {
        val command: SetSrcMaskVisibilityCommand = SetSrcMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcMaskVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstIpVisibility(visible: Boolean) {
        val command: SetDstIpVisibilityCommand = SetDstIpVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstIpVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstMaskVisibility(visible: Boolean) {
        val command: SetDstMaskVisibilityCommand = SetDstMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstMaskVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSrcPortVisibility(visible: Boolean) {
        val command: SetSrcPortVisibilityCommand = SetSrcPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcPortVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstPortVisibility(visible: Boolean) {
        val command: SetDstPortVisibilityCommand = SetDstPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstPortVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Value and range visibility are separate entries replayed in the order of their last calls:
     * setSrcPortRangeVisibility(true) followed by setSrcPortValueVisibility(false) replays the
     * range first and the value second.
     */
    override fun setSrcPortValueVisibility(visible: Boolean) {
        val command: SetSrcPortValueVisibilityCommand = SetSrcPortValueVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcPortValueVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSrcPortRangeVisibility(visible: Boolean) {
        val command: SetSrcPortRangeVisibilityCommand = SetSrcPortRangeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSrcPortRangeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstPortValueVisibility(visible: Boolean) {
        val command: SetDstPortValueVisibilityCommand = SetDstPortValueVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstPortValueVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDstPortRangeVisibility(visible: Boolean) {
        val command: SetDstPortRangeVisibilityCommand = SetDstPortRangeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDstPortRangeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All eleven arguments are stored in one command, so a replay restores every field together; a
     * second call replaces the whole earlier set instead of merging with it.
     */
    override fun showData(
        swStatus: Boolean,
        etSourceAddressIp: String,
        etSourceAddressMask: String,
        etDestinationAddressIp: String,
        etDestinationAddressMask: String,
        etSourcePortValue: String,
        etSourcePortRangeFrom: String,
        etSourcePortRangeTo: String,
        etDestinationPortValue: String,
        etDestinationPortRangeFrom: String,
        etDestinationPortRangeTo: String
    ) {
        val command: ShowDataCommand = ShowDataCommand(
            swStatus,
            etSourceAddressIp,
            etSourceAddressMask,
            etDestinationAddressIp,
            etDestinationAddressMask,
            etSourcePortValue,
            etSourcePortRangeFrom,
            etSourcePortRangeTo,
            etDestinationPortValue,
            etDestinationPortRangeFrom,
            etDestinationPortRangeTo
        )
        // beforeApply runs before the view check, so the values are queued even when no view is
        // attached and are applied on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showData(
                swStatus,
                etSourceAddressIp,
                etSourceAddressMask,
                etDestinationAddressIp,
                etDestinationAddressMask,
                etSourcePortValue,
                etSourcePortRangeFrom,
                etSourcePortRangeTo,
                etDestinationPortValue,
                etDestinationPortRangeFrom,
                etDestinationPortRangeTo
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from the error commands, so replay follows the last calls: showSrcPortError(e)
     * then clearErrors() replays the error and then clears it, while clearErrors() then
     * showSrcPortError(e) leaves the error shown.
     */
    override fun clearErrors() {
        val command: ClearErrorsCommand = ClearErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.clearErrors()
        }
        viewCommands.afterApply(command)
    }

    /**
     * resId is forwarded unchecked; each field's error setter keeps only its own latest entry, so
     * errors on different fields all replay.
     */
    override fun showSrcAddressIpError(resId: Int) {
        val command: ShowSrcAddressIpErrorCommand = ShowSrcAddressIpErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSrcAddressIpError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSrcAddressMaskError(resId: Int) {
        val command: ShowSrcAddressMaskErrorCommand = ShowSrcAddressMaskErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSrcAddressMaskError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showDstAddressIpError(resId: Int) {
        val command: ShowDstAddressIpErrorCommand = ShowDstAddressIpErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDstAddressIpError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showDstAddressMaskError(resId: Int) {
        val command: ShowDstAddressMaskErrorCommand = ShowDstAddressMaskErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDstAddressMaskError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSrcPortError(resId: Int) {
        val command: ShowSrcPortErrorCommand = ShowSrcPortErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSrcPortError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSrcPortFromError(resId: Int) {
        val command: ShowSrcPortFromErrorCommand = ShowSrcPortFromErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSrcPortFromError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSrcPortToError(resId: Int) {
        val command: ShowSrcPortToErrorCommand = ShowSrcPortToErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSrcPortToError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showDstPortError(resId: Int) {
        val command: ShowDstPortErrorCommand = ShowDstPortErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDstPortError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showDstPortFromError(resId: Int) {
        val command: ShowDstPortFromErrorCommand = ShowDstPortFromErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDstPortFromError(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showDstPortToError(resId: Int) {
        val command: ShowDstPortToErrorCommand = ShowDstPortToErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDstPortToError(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so the last visibility of the remove button returns on reattach; the alert
     * is handled by the one-execution method below.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        val command: SetRemoveRuleBtnVisibilityCommand = SetRemoveRuleBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRemoveRuleBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One execution: the command is removed after the alert is shown. A later attach, such as
     * after the view is recreated, does not show the alert again.
     */
    override fun showRemoveRuleAlert() {
        val command: ShowRemoveRuleAlertCommand = ShowRemoveRuleAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRemoveRuleAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed on every attach, so a new view gets its listeners again; its place relative to
     * showData on replay depends on which of the two was called last.
     */
    override fun setDataChangeListeners() {
        val command: SetDataChangeListenersCommand = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and setUnchangedDataStatus are separate entries, so both can replay and the
     * one called more recently runs last: onDataChanged() then setUnchangedDataStatus() replays
     * the changed status first and the unchanged status second.
     */
    override fun onDataChanged() {
        val command: OnDataChangedCommand = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun setUnchangedDataStatus() {
        val command: SetUnchangedDataStatusCommand = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setUnchangedDataStatus()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The description text and its visibility are two independent entries, each replaced only by
     * its own next call.
     */
    override fun setDescription(description: String) {
        val command: SetDescriptionCommand = SetDescriptionCommand(description)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDescription(description)
        }
        viewCommands.afterApply(command)
    }

    override fun setDescriptionVisibility(isVisible: Boolean) {
        val command: SetDescriptionVisibilityCommand = SetDescriptionVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDescriptionVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a close requested while no view is attached stays queued, is applied on the
     * next attach and is then dropped, so a later attach does not close again.
     */
    override fun close() {
        val command: CloseCommand = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads use four command classes that all carry the tag "showError" and
     * all run once; an error raised while detached waits in the queue and is shown once.
     */
    override fun showError(message: String) {
        val command: ShowErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command: ShowError1Command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ShowError2Command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command: ShowError3Command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts run once, so a toast queued while detached appears on the next attach but not after a
     * later recreation.
     */
    override fun showToast(resId: Int) {
        val command: ShowToastCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command: ShowToast1Command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The snackbar follows the same one-time delivery as the toasts.
     */
    override fun showSnackBar(msg: String) {
        val command: ShowSnackBarCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike showLoading, so this call is not replayed to a view created later.
     */
    override fun showLoadingAnyway() {
        val command: ShowLoadingAnywayCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showLoading() then hideLoading() leaves [ShowLoading, HideLoading] queued, so a new
     * view shows and then hides the loader; a second showLoading() moves its entry to the end, so
     * the new view ends up loading.
     */
    override fun showLoading() {
        val command: ShowLoadingCommand = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command: HideLoadingCommand = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: events sent while no view is attached are dropped, and sent events are never
     * replayed, so a recreated view does not log them a second time.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command: LogEventCommand = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command: LogEvent1Command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The info dialog runs once, so recreating the view does not reopen it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command: ShowInfoDialogCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * URLs and clipboard copies run once; one requested while detached waits in the queue for the
     * next attach.
     */
    override fun openUrl(url: String) {
        val command: OpenUrlCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command: CopyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command: CopyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The intents array is stored as passed and waits in the queue until a view attaches, then it
     * is delivered once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command: StartActivitiesCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command: StartActivityCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so a recreated view gets the last status bar color resource again.
     */
    override fun setStatusBarColor(resId: Int) {
        val command: SetStatusBarColorCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The strategy class given here is what viewCommands consults for this command, so it,
     * together with the tag, decides queueing and replay.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IFireWallEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showTitle(title)
        }
    }

    /**
     * apply is what replay calls on a newly attached view; it repeats the call with the stored
     * list and index.
     */
    inner class SetProtocolsCommand(val protocolNames: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setProtocols", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setProtocols(protocolNames, selected)
        }
    }

    inner class SetSelectedProtocolCommand(val protocol: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedProtocol(protocol)
        }
    }

    inner class SetSchedulesCommand(val scheduleNames: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSchedules(scheduleNames, selected)
        }
    }

    inner class SetSelectedScheduleCommand(val schedule: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedSchedule(schedule)
        }
    }

    inner class SetPositionsCommand(val positions: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setPositions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setPositions(positions, selected)
        }
    }

    inner class SetSelectedPositionCommand(val pos: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedPosition(pos)
        }
    }

    inner class SetIFaceListCommand(val iFaces: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setIFaceList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setIFaceList(iFaces, selected)
        }
    }

    inner class SetSelectedIFaceCommand(val iFace: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedIFace(iFace)
        }
    }

    inner class SetActionListCommand(val actions: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setActionList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setActionList(actions, selected)
        }
    }

    inner class SetSelectedActionCommand(val action: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedAction(action)
        }
    }

    inner class SetSelectedSourceAddressListCommand(val list: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setSelectedSourceAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedSourceAddressList(list, selected)
        }
    }

    inner class SetSelectedSourceAddressCommand(val sourceAddress: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedSourceAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedSourceAddress(sourceAddress)
        }
    }

    inner class SetSelectedDstAddressListCommand(val list: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setSelectedDstAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedDstAddressList(list, selected)
        }
    }

    inner class SetSelectedDstAddressCommand(val dstAddress: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedDstAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedDstAddress(dstAddress)
        }
    }

    inner class SetSrcPortNumberListCommand(val list: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setSrcPortNumberList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcPortNumberList(list, selected)
        }
    }

    inner class SetSelectedSrcPortNumberCommand(val src: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedSrcPortNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedSrcPortNumber(src)
        }
    }

    inner class SetDstPortNumberListCommand(val list: ArrayList<String>, val selected: Int) :
        ViewCommand<IFireWallEditorScreen>("setDstPortNumberList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstPortNumberList(list, selected)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so it is not replayed on attach.
     */
    inner class ShowScheduleEditorCommand(val currentSchedule: String) :
        ViewCommand<IFireWallEditorScreen>("showScheduleEditor", SkipStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showScheduleEditor(currentSchedule)
        }
    }

    inner class SetSelectedDstPortNumberCommand(val dst: String) :
        ViewCommand<IFireWallEditorScreen>("setSelectedDstPortNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSelectedDstPortNumber(dst)
        }
    }

    inner class SetIFaceListVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setIFaceListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setIFaceListVisibility(visible)
        }
    }

    inner class SetPositionsVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setPositionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setPositionsVisibility(visible)
        }
    }

    inner class SetSrcIpVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setSrcIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcIpVisibility(visible)
        }
    }

    inner class SetSrcMaskVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setSrcMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcMaskVisibility(visible)
        }
    }

    inner class SetDstIpVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDstIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstIpVisibility(visible)
        }
    }

    inner class SetDstMaskVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDstMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstMaskVisibility(visible)
        }
    }

    inner class SetSrcPortVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setSrcPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcPortVisibility(visible)
        }
    }

    inner class SetDstPortVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDstPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstPortVisibility(visible)
        }
    }

    inner class SetSrcPortValueVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setSrcPortValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcPortValueVisibility(visible)
        }
    }

    inner class SetSrcPortRangeVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setSrcPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setSrcPortRangeVisibility(visible)
        }
    }

    inner class SetDstPortValueVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDstPortValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstPortValueVisibility(visible)
        }
    }

    inner class SetDstPortRangeVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDstPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDstPortRangeVisibility(visible)
        }
    }

    /**
     * Holds the eleven values of one showData call; replay passes them back to the view in the
     * same parameter order.
     */
    inner class ShowDataCommand(
        val swStatus: Boolean,
        val etSourceAddressIp: String,
        val etSourceAddressMask: String,
        val etDestinationAddressIp: String,
        val etDestinationAddressMask: String,
        val etSourcePortValue: String,
        val etSourcePortRangeFrom: String,
        val etSourcePortRangeTo: String,
        val etDestinationPortValue: String,
        val etDestinationPortRangeFrom: String,
        val etDestinationPortRangeTo: String
    ) : ViewCommand<IFireWallEditorScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showData(swStatus, etSourceAddressIp, etSourceAddressMask, etDestinationAddressIp, etDestinationAddressMask, etSourcePortValue, etSourcePortRangeFrom, etSourcePortRangeTo, etDestinationPortValue, etDestinationPortRangeFrom, etDestinationPortRangeTo)
        }
    }

    /**
     * Takes no arguments; as its own class it has at most one queued entry, placed where the last
     * clearErrors call put it.
     */
    inner class ClearErrorsCommand :
        ViewCommand<IFireWallEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.clearErrors()
        }
    }

    inner class ShowSrcAddressIpErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showSrcAddressIpError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSrcAddressIpError(resId)
        }
    }

    inner class ShowSrcAddressMaskErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showSrcAddressMaskError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSrcAddressMaskError(resId)
        }
    }

    inner class ShowDstAddressIpErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showDstAddressIpError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showDstAddressIpError(resId)
        }
    }

    inner class ShowDstAddressMaskErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showDstAddressMaskError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showDstAddressMaskError(resId)
        }
    }

    inner class ShowSrcPortErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showSrcPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSrcPortError(resId)
        }
    }

    inner class ShowSrcPortFromErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showSrcPortFromError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSrcPortFromError(resId)
        }
    }

    inner class ShowSrcPortToErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showSrcPortToError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSrcPortToError(resId)
        }
    }

    inner class ShowDstPortErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showDstPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showDstPortError(resId)
        }
    }

    inner class ShowDstPortFromErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showDstPortFromError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showDstPortFromError(resId)
        }
    }

    inner class ShowDstPortToErrorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showDstPortToError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showDstPortToError(resId)
        }
    }

    inner class SetRemoveRuleBtnVisibilityCommand(val visible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setRemoveRuleBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setRemoveRuleBtnVisibility(visible)
        }
    }

    /**
     * Removed after delivery, which is what keeps the alert from reappearing on a later attach.
     */
    inner class ShowRemoveRuleAlertCommand :
        ViewCommand<IFireWallEditorScreen>("showRemoveRuleAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showRemoveRuleAlert()
        }
    }

    inner class SetDataChangeListenersCommand :
        ViewCommand<IFireWallEditorScreen>("setDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDataChangeListeners()
        }
    }

    inner class OnDataChangedCommand :
        ViewCommand<IFireWallEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.onDataChanged()
        }
    }

    inner class SetUnchangedDataStatusCommand :
        ViewCommand<IFireWallEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setUnchangedDataStatus()
        }
    }

    inner class SetDescriptionCommand(val description: String) :
        ViewCommand<IFireWallEditorScreen>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDescription(description)
        }
    }

    inner class SetDescriptionVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IFireWallEditorScreen>("setDescriptionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setDescriptionVisibility(isVisible)
        }
    }

    /**
     * One-execution, so a queued close is applied once and never again.
     */
    inner class CloseCommand :
        ViewCommand<IFireWallEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.close()
        }
    }

    /**
     * This class and the three after it share the tag "showError" but are different classes with
     * different stored arguments.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IFireWallEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IFireWallEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IFireWallEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * ShowLoading and HideLoading are different classes, so both can be queued together and their
     * order on replay decides whether the loader ends up shown.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IFireWallEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<IFireWallEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.hideLoading()
        }
    }

    /**
     * Both logEvent commands use SkipStrategy and the tag "logEvent"; neither is ever queued.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IFireWallEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IFireWallEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IFireWallEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IFireWallEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IFireWallEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IFireWallEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Keeps the intents array for a one-time delivery to the next attached view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IFireWallEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IFireWallEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * AddToEndSingle, so only the latest color resource stays queued for replay.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IFireWallEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallEditorScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
