/*
 * Records every WifiGeneralEditorView call as a command object and forwards it to each attached
 * view, so a presenter can call the screen while no view is attached. Each override builds a
 * command and passes it to viewCommands.beforeApply so its strategy can queue it. It then calls
 * the same method on every attached view and calls afterApply so the strategy can drop one-shot
 * commands. The inner command classes hold the arguments and repeat the call in apply, which the
 * queue uses to restore a newly attached view. The strategy class a command names decides whether
 * it is kept, replaced or skipped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState and are shared by all the
 * overrides. The class implements the whole interface, including the IScreen members, so every
 * presenter call to the screen passes through here.
 */
class `WifiGeneralEditorView$$State` : MvpViewState<WifiGeneralEditorView>(), WifiGeneralEditorView {
    /**
     * For example, three setCountry calls made with no view attached leave one queued
     * SetCountryCommand, because AddToEndSingleStrategy removes the earlier entries of the same
     * class. The view that attaches later receives only the third country.
     */
    override fun setCountry(country: String) {
        // The command is built before the view check, so the call is recorded even when no view
        // can receive it yet.
        var currentViewCommand = SetCountryCommand(country)
        // beforeApply must run first. Without it, a view that attaches later would never receive
        // this value.
        viewCommands.beforeApply(currentViewCommand)

        // With no view attached the method returns before afterApply. A one-shot command therefore
        // stays queued until a view attaches and receives it.
        if (hasNotView()) return
        // hasNotView has just ruled out a null or empty set, which is what makes the non-null
        // assertion hold here.
        for (view in views!!) {
            // Every attached view gets the same argument, so with two views attached both are
            // updated.
            view!!.setCountry(country)
        }

        // For OneExecutionStateStrategy this is where a delivered command leaves the queue.
        // AddToEndSingleStrategy leaves its entry in place.
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * If no view is attached, the request waits in the queue. After its first delivery, afterApply
     * removes it, so a later attach does not reopen the dialog. This dialog takes a List, while
     * the other dialogs take arrays.
     */
    override fun showCountryDialog(values: List<String>, selectedItem: Int) {
        var currentViewCommand = ShowCountryDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showCountryDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * AddToEndSingleStrategy removes any queued SetStandardCommand first, so only the newest
     * standard is replayed.
     */
    override fun setStandard(standard: String) {
        var currentViewCommand = SetStandardCommand(standard)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setStandard(standard)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * selectedItem is not checked against values here; it is forwarded as given.
     */
    override fun showStandardsDialog(values: Array<String>, selectedItem: Int) {
        var currentViewCommand = ShowStandardsDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showStandardsDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The queue keeps one entry of this class. A view that attaches after three setChannel calls
     * receives only the last value.
     */
    override fun setChannel(channel: String) {
        var currentViewCommand = SetChannelCommand(channel)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannel(channel)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Handled like the other pick-list dialogs: queued while no view exists and removed after its
     * first delivery.
     */
    override fun showChannelsDialog(values: Array<String>, selectedItem: Int) {
        var currentViewCommand = ShowChannelsDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showChannelsDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept and replayed on attach. It is independent of setCurrentChannelVisibility, which uses a
     * separate command class.
     */
    override fun setCurrentChannel(value: String) {
        var currentViewCommand = SetCurrentChannelCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setCurrentChannel(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The value and the visibility are separate queue entries, so they replay in the order in
     * which they were last called.
     */
    override fun setCurrentChannelVisibility(visible: Boolean) {
        var currentViewCommand = SetCurrentChannelVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setCurrentChannelVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed on attach. Repeated calls, even with the same flag, replace the queued entry
     * instead of adding a new one.
     */
    override fun setChannelSelectionVisibility(visible: Boolean) {
        var currentViewCommand = SetChannelSelectionVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelSelectionVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The latest width replaces any earlier one in the queue, and earlier widths are never
     * replayed.
     */
    override fun setChannelWidth(channelWidth: String) {
        var currentViewCommand = SetChannelWidthCommand(channelWidth)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelWidth(channelWidth)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The dialog request is used up by its first delivery to the attached views.
     */
    override fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int) {
        var currentViewCommand = ShowChannelWidthsDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showChannelWidthsDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * A newly attached view gets the last optimal-channel text given.
     */
    override fun setOptimalChannel(optimalChannel: String) {
        var currentViewCommand = SetOptimalChannelCommand(optimalChannel)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setOptimalChannel(optimalChannel)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-shot like the other dialogs. A request made while no view is attached is shown on the
     * next attach.
     */
    override fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int) {
        var currentViewCommand = ShowOptimalChannelDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showOptimalChannelDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept with replacement, so a view that attaches again gets the last signal-level text.
     */
    override fun setSignalLevel(signalLevel: String) {
        var currentViewCommand = SetSignalLevelCommand(signalLevel)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setSignalLevel(signalLevel)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The command stores a reference to the values array until delivery, so the view sees the
     * array as it is at that time.
     */
    override fun showSignalLevelDialog(values: Array<String>, selectedItem: Int) {
        var currentViewCommand = ShowSignalLevelDialogCommand(values, selectedItem)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showSignalLevelDialog(values, selectedItem)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Checked states use one-execution. After delivery nothing is left to replay, so a view that
     * attaches later does not get this value from the queue.
     */
    override fun setTxBurstChecked(value: Boolean) {
        var currentViewCommand = SetTxBurstCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setTxBurstChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Delivered once like setTxBurstChecked. The matching set256QamVisible call is the one kept
     * for replay.
     */
    override fun set256QamChecked(value: Boolean) {
        var currentViewCommand = Set256QamCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.set256QamChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept and replayed. It is a different class from Set256QamCheckedCommand, so neither replaces
     * the other in the queue.
     */
    override fun set256QamVisible(visible: Boolean) {
        var currentViewCommand = Set256QamVisibleCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.set256QamVisible(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Delivered once. If sent while no view is attached, it waits in the queue, is delivered on
     * the next attach and is then dropped.
     */
    override fun setBeamformingChecked(value: Boolean) {
        var currentViewCommand = SetBeamformingCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setBeamformingChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed on attach with the last flag given.
     */
    override fun setBeamformingVisible(visible: Boolean) {
        var currentViewCommand = SetBeamformingVisibleCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setBeamformingVisible(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * A one-shot checked state. setMimoEnable and setMimoVisibility are the replayed calls for the
     * same control.
     */
    override fun setMimoChecked(value: Boolean) {
        var currentViewCommand = SetMimoCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setMimoChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept with replacement and replayed on attach.
     */
    override fun setMimoEnable(value: Boolean) {
        var currentViewCommand = SetMimoEnableCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setMimoEnable(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * A one-shot checked state, removed in afterApply once delivered.
     */
    override fun setAirtimeFairnessChecked(value: Boolean) {
        var currentViewCommand = SetAirtimeFairnessCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setAirtimeFairnessChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setAirtimeFairnessVisible(visible: Boolean) {
        var currentViewCommand = SetAirtimeFairnessVisibleCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setAirtimeFairnessVisible(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * A one-shot checked state, like the other checked setters.
     */
    override fun setInboundChecked(value: Boolean) {
        var currentViewCommand = SetInboundCheckedCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setInboundChecked(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag, so the enabled state survives a re-attach while the checked
     * state does not.
     */
    override fun setInboundEnable(value: Boolean) {
        var currentViewCommand = SetInboundEnableCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setInboundEnable(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed, so a view that attaches again restores content visibility from the last call.
     */
    override fun setContentVisibility(visible: Boolean) {
        var currentViewCommand = SetContentVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setContentVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Takes no arguments. Replacement keeps a single queued entry however often it is called, and
     * the setup runs again on each attach.
     */
    override fun setContentChangeListeners() {
        var currentViewCommand = SetContentChangeListenersCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setContentChangeListeners()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * OneExecutionStateStrategy removes this dialog request in afterApply, so a later attach does
     * not show the dialog again.
     */
    override fun showDataChangeDialog() {
        var currentViewCommand = ShowDataChangeDialogCommand()
        viewCommands.beforeApply(currentViewCommand)

        // Returning here skips afterApply, so a request made with no view attached stays queued
        // and is shown on the next attach.
        if (hasNotView()) return
        for (view in views!!) {
            view!!.showDataChangeDialog()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Delivered once like the checked setters, so the change flag is not replayed to a view that
     * attaches later.
     */
    override fun setDataChangeStatus(isChange: Boolean) {
        var currentViewCommand = SetDataChangeStatusCommand(isChange)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setDataChangeStatus(isChange)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setChannelNumberVisibility(visible: Boolean) {
        var currentViewCommand = SetChannelNumberVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelNumberVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setChannelWidthVisibility(visible: Boolean) {
        var currentViewCommand = SetChannelWidthVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelWidthVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setChannelOptimalVisibility(visible: Boolean) {
        var currentViewCommand = SetChannelOptimalVisibilityCommand(visible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelOptimalVisibility(visible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Both arguments travel in one command, so a replay restores the flag and its text together.
     */
    override fun setChannelDeterminationVisibility(visible: Boolean, text: String) {
        var currentViewCommand = SetChannelDeterminationVisibilityCommand(visible, text)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setChannelDeterminationVisibility(visible, text)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag. It is queued separately from setCountry.
     */
    override fun setCountryVisibility(countryVisibility: Boolean) {
        var currentViewCommand = SetCountryVisibilityCommand(countryVisibility)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setCountryVisibility(countryVisibility)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Show and hide use separate classes, so both can be queued. For example, show(52), then hide,
     * then show(100) leaves HideDFSWarningCommand followed by ShowDFSWarningCommand(100). A new
     * view then ends up showing the warning for channel 100.
     */
    override fun showDFSWarning(channelNumber: Int) {
        var currentViewCommand = ShowDFSWarningCommand(channelNumber)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showDFSWarning(channelNumber)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Removes only an earlier HideDFSWarningCommand from the queue, not queued show commands, as
     * in the example at showDFSWarning.
     */
    override fun hideDFSWarning() {
        var currentViewCommand = HideDFSWarningCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.hideDFSWarning()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The nullable flags are stored and forwarded unchanged, so a null stays null on replay.
     */
    override fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?) {
        var currentViewCommand = ShowWifi6AXParamsCommand(ulMumimo, dlOfdma, ulOfdma)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showWifi6AXParams(ulMumimo, dlOfdma, ulOfdma)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Pairs with showWifi6AXParams the same way the DFS warning calls pair. Both stay queued, in
     * the order in which each was last called.
     */
    override fun hideWifi6AXParams() {
        var currentViewCommand = HideWifi6AXParamsCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.hideWifi6AXParams()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setMimoVisibility(value: Boolean) {
        var currentViewCommand = SetMimoVisibilityCommand(value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setMimoVisibility(value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Replayed with the latest flag.
     */
    override fun setTargetWakeTimeVisible(isVisible: Boolean) {
        var currentViewCommand = SetTargetWakeTimeVisibleCommand(isVisible)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setTargetWakeTimeVisible(isVisible)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Unlike the other checked setters, this one is kept and replayed on attach.
     */
    override fun setTargetWakeTimeChecked(isChecked: Boolean) {
        var currentViewCommand = SetTargetWakeTimeCheckedCommand(isChecked)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setTargetWakeTimeChecked(isChecked)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-shot. A close requested while no view is attached is delivered on the next attach and
     * then dropped.
     */
    override fun close() {
        var currentViewCommand = CloseCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.close()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The four showError overloads use separate command classes and all run once. A queued error
     * of one form does not replace another.
     */
    override fun showError(message: String) {
        var currentViewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showError(message)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The resource-id form of the error, also delivered once.
     */
    override fun showError(resourceId: Int) {
        var currentViewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showError(resourceId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The no-argument error form, delivered once.
     */
    override fun showError() {
        var currentViewCommand = ShowError2Command()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showError()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Holds the Throwable itself until it is delivered.
     */
    override fun showError(error: Throwable) {
        var currentViewCommand = ShowError3Command(error)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showError(error)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-execution adds each request without removing earlier ones. Two toasts requested while no
     * view is attached are both shown on the next attach.
     */
    override fun showToast(resId: Int) {
        var currentViewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showToast(resId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The String form of the toast, delivered once.
     */
    override fun showToast(msg: String) {
        var currentViewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showToast(msg)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The snack-bar message is delivered once and then dropped.
     */
    override fun showSnackBar(msg: String) {
        var currentViewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showSnackBar(msg)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-shot, unlike showLoading. It is not replayed and does not take part in the queued
     * showLoading and hideLoading ordering.
     */
    override fun showLoadingAnyway() {
        var currentViewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showLoadingAnyway()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The title is kept and replayed with the last value.
     */
    override fun showTitle(title: String) {
        var currentViewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showTitle(title)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept and replayed. Because hideLoading is a separate class, the later of the two queued
     * entries decides the state a new view ends in. For example, showLoading followed by
     * hideLoading replays in that order and leaves loading hidden.
     */
    override fun showLoading() {
        var currentViewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showLoading()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Removes only an earlier HideLoadingCommand, so the ordering described at showLoading
     * applies.
     */
    override fun hideLoading() {
        var currentViewCommand = HideLoadingCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.hideLoading()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * SkipStrategy neither queues nor removes. An event logged while no view is attached is lost,
     * not deferred.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        var currentViewCommand = LogEventCommand(event)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.logEvent(event)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Skipped in the same way, with value forwarded alongside the event.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        var currentViewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.logEvent(event, value)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The info dialog is delivered once and then dropped.
     */
    override fun showInfoDialog(title: String, info: String) {
        var currentViewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.showInfoDialog(title, info)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Delivered once and then dropped. A request made while no view is attached is opened on the
     * next attach.
     */
    override fun openUrl(url: String) {
        var currentViewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.openUrl(url)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The two clipboard overloads share a tag but use separate command classes, and both run once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        var currentViewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Same one-shot handling, with the toast message id forwarded too.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        var currentViewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-shot. The intents array is held until delivery.
     */
    override fun startActivities(intents: Array<Intent>) {
        var currentViewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.startActivities(intents)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-shot start of a single activity.
     */
    override fun startActivity(intent: Intent) {
        var currentViewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.startActivity(intent)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Kept and replayed, so a view that attaches again gets the last status-bar colour resource.
     */
    override fun setStatusBarColor(resId: Int) {
        var currentViewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return
        for (view in views!!) {
            view!!.setStatusBarColor(resId)
        }

        viewCommands.afterApply(currentViewCommand)
    }


    /**
     * Holds the country so that a replay can call setCountry again with the stored value.
     */
    inner class SetCountryCommand :
            ViewCommand<WifiGeneralEditorView> {
        val country : String

        /**
         * The tag passed to super names the method. The strategy class passed with it decides
         * queueing and removal.
         */
        constructor(country: String) : super("setCountry", AddToEndSingleStrategy::class.java) {
            this.country = country
        }

        /**
         * The queue calls apply to restore a newly attached view; it only forwards the stored
         * value.
         */
        override fun apply(view: WifiGeneralEditorView) {
            view.setCountry(country)
        }
    }

    /**
     * The List is stored as passed, and the command is removed after its first delivery.
     */
    inner class ShowCountryDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : List<String>
        val selectedItem : Int

        constructor(values: List<String>, selectedItem: Int) : super("showCountryDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showCountryDialog(values, selectedItem)
        }
    }

    /**
     * The replay command for setStandard, replaced by the next instance of this class.
     */
    inner class SetStandardCommand :
            ViewCommand<WifiGeneralEditorView> {
        val standard : String

        constructor(standard: String) : super("setStandard", AddToEndSingleStrategy::class.java) {
            this.standard = standard
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setStandard(standard)
        }
    }

    /**
     * Stores values and selectedItem for the one-shot standards dialog.
     */
    inner class ShowStandardsDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : Array<String>
        val selectedItem : Int

        constructor(values: Array<String>, selectedItem: Int) : super("showStandardsDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showStandardsDialog(values, selectedItem)
        }
    }

    /**
     * The replay command for setChannel.
     */
    inner class SetChannelCommand :
            ViewCommand<WifiGeneralEditorView> {
        val channel : String

        constructor(channel: String) : super("setChannel", AddToEndSingleStrategy::class.java) {
            this.channel = channel
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannel(channel)
        }
    }

    /**
     * The one-shot channels dialog command.
     */
    inner class ShowChannelsDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : Array<String>
        val selectedItem : Int

        constructor(values: Array<String>, selectedItem: Int) : super("showChannelsDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showChannelsDialog(values, selectedItem)
        }
    }

    /**
     * Replays setCurrentChannel with the stored text.
     */
    inner class SetCurrentChannelCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : String

        constructor(value: String) : super("setCurrentChannel", AddToEndSingleStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setCurrentChannel(value)
        }
    }

    /**
     * Replays current-channel visibility.
     */
    inner class SetCurrentChannelVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setCurrentChannelVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setCurrentChannelVisibility(visible)
        }
    }

    /**
     * Replays channel-selection visibility.
     */
    inner class SetChannelSelectionVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setChannelSelectionVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelSelectionVisibility(visible)
        }
    }

    /**
     * Replays the channel width.
     */
    inner class SetChannelWidthCommand :
            ViewCommand<WifiGeneralEditorView> {
        val channelWidth : String

        constructor(channelWidth: String) : super("setChannelWidth", AddToEndSingleStrategy::class.java) {
            this.channelWidth = channelWidth
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelWidth(channelWidth)
        }
    }

    /**
     * The one-shot channel-widths dialog command.
     */
    inner class ShowChannelWidthsDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : Array<String>
        val selectedItem : Int

        constructor(values: Array<String>, selectedItem: Int) : super("showChannelWidthsDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showChannelWidthsDialog(values, selectedItem)
        }
    }

    /**
     * Replays the optimal-channel text.
     */
    inner class SetOptimalChannelCommand :
            ViewCommand<WifiGeneralEditorView> {
        val optimalChannel : String

        constructor(optimalChannel: String) : super("setOptimalChannel", AddToEndSingleStrategy::class.java) {
            this.optimalChannel = optimalChannel
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setOptimalChannel(optimalChannel)
        }
    }

    /**
     * The one-shot optimal-channel dialog command.
     */
    inner class ShowOptimalChannelDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : Array<String>
        val selectedItem : Int

        constructor(values: Array<String>, selectedItem: Int) : super("showOptimalChannelDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showOptimalChannelDialog(values, selectedItem)
        }
    }

    /**
     * Replays the signal-level text.
     */
    inner class SetSignalLevelCommand :
            ViewCommand<WifiGeneralEditorView> {
        val signalLevel : String

        constructor(signalLevel: String) : super("setSignalLevel", AddToEndSingleStrategy::class.java) {
            this.signalLevel = signalLevel
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setSignalLevel(signalLevel)
        }
    }

    /**
     * The one-shot signal-level dialog command.
     */
    inner class ShowSignalLevelDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val values : Array<String>
        val selectedItem : Int

        constructor(values: Array<String>, selectedItem: Int) : super("showSignalLevelDialog", OneExecutionStateStrategy::class.java) {
            this.values = values
            this.selectedItem = selectedItem
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showSignalLevelDialog(values, selectedItem)
        }
    }

    /**
     * apply runs for the views attached at delivery, and then the strategy removes the command.
     */
    inner class SetTxBurstCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setTxBurstChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setTxBurstChecked(value)
        }
    }

    /**
     * The one-shot 256-QAM checked state.
     */
    inner class Set256QamCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("set256QamChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.set256QamChecked(value)
        }
    }

    /**
     * The replayed 256-QAM visibility.
     */
    inner class Set256QamVisibleCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("set256QamVisible", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.set256QamVisible(visible)
        }
    }

    /**
     * The one-shot beamforming checked state.
     */
    inner class SetBeamformingCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setBeamformingChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setBeamformingChecked(value)
        }
    }

    /**
     * The replayed beamforming visibility.
     */
    inner class SetBeamformingVisibleCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setBeamformingVisible", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setBeamformingVisible(visible)
        }
    }

    /**
     * The one-shot MIMO checked state.
     */
    inner class SetMimoCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setMimoChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setMimoChecked(value)
        }
    }

    /**
     * The replayed MIMO enabled state.
     */
    inner class SetMimoEnableCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setMimoEnable", AddToEndSingleStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setMimoEnable(value)
        }
    }

    /**
     * The one-shot airtime-fairness checked state.
     */
    inner class SetAirtimeFairnessCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setAirtimeFairnessChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setAirtimeFairnessChecked(value)
        }
    }

    /**
     * The replayed airtime-fairness visibility.
     */
    inner class SetAirtimeFairnessVisibleCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setAirtimeFairnessVisible", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setAirtimeFairnessVisible(visible)
        }
    }

    /**
     * The one-shot inbound checked state.
     */
    inner class SetInboundCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setInboundChecked", OneExecutionStateStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setInboundChecked(value)
        }
    }

    /**
     * The replayed inbound enabled state.
     */
    inner class SetInboundEnableCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setInboundEnable", AddToEndSingleStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setInboundEnable(value)
        }
    }

    /**
     * The replayed content visibility.
     */
    inner class SetContentVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setContentVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setContentVisibility(visible)
        }
    }

    /**
     * Commands without arguments pass the tag and strategy straight to the ViewCommand constructor
     * and have no fields.
     */
    inner class SetContentChangeListenersCommand :
            ViewCommand<WifiGeneralEditorView>("setContentChangeListeners", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.setContentChangeListeners()
        }
    }

    /**
     * This uses OneExecutionStateStrategy, so the dialog command is dropped after delivery.
     */
    inner class ShowDataChangeDialogCommand :
            ViewCommand<WifiGeneralEditorView>("showDataChangeDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.showDataChangeDialog()
        }
    }

    /**
     * The one-shot change flag.
     */
    inner class SetDataChangeStatusCommand :
            ViewCommand<WifiGeneralEditorView> {
        val isChange : Boolean

        constructor(isChange: Boolean) : super("setDataChangeStatus", OneExecutionStateStrategy::class.java) {
            this.isChange = isChange
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setDataChangeStatus(isChange)
        }
    }

    /**
     * The replayed channel-number visibility.
     */
    inner class SetChannelNumberVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setChannelNumberVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelNumberVisibility(visible)
        }
    }

    /**
     * The replayed channel-width visibility.
     */
    inner class SetChannelWidthVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setChannelWidthVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelWidthVisibility(visible)
        }
    }

    /**
     * The replayed optimal-channel visibility.
     */
    inner class SetChannelOptimalVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean

        constructor(visible: Boolean) : super("setChannelOptimalVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelOptimalVisibility(visible)
        }
    }

    /**
     * Stores the flag and the text together, so one queue entry restores both.
     */
    inner class SetChannelDeterminationVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val visible : Boolean
        val text : String

        constructor(visible: Boolean, text: String) : super("setChannelDeterminationVisibility", AddToEndSingleStrategy::class.java) {
            this.visible = visible
            this.text = text
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelDeterminationVisibility(visible, text)
        }
    }

    inner class SetCountryVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val countryVisibility : Boolean

        constructor(countryVisibility: Boolean) : super("setCountryVisibility", AddToEndSingleStrategy::class.java) {
            this.countryVisibility = countryVisibility
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setCountryVisibility(countryVisibility)
        }
    }

    /**
     * Stores the channel number and stays queued until replaced by a newer instance of this class.
     */
    inner class ShowDFSWarningCommand :
            ViewCommand<WifiGeneralEditorView> {
        val channelNumber : Int

        constructor(channelNumber: Int) : super("showDFSWarning", AddToEndSingleStrategy::class.java) {
            this.channelNumber = channelNumber
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showDFSWarning(channelNumber)
        }
    }

    /**
     * Has no fields and is queued alongside any ShowDFSWarningCommand, not in place of it.
     */
    inner class HideDFSWarningCommand :
            ViewCommand<WifiGeneralEditorView>("hideDFSWarning", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.hideDFSWarning()
        }
    }

    /**
     * Stores the three nullable flags exactly as given.
     */
    inner class ShowWifi6AXParamsCommand :
            ViewCommand<WifiGeneralEditorView> {
        val ulMumimo : Boolean?
        val dlOfdma : Boolean?
        val ulOfdma : Boolean?

        constructor(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?) : super("showWifi6AXParams", AddToEndSingleStrategy::class.java) {
            this.ulMumimo = ulMumimo
            this.dlOfdma = dlOfdma
            this.ulOfdma = ulOfdma
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showWifi6AXParams(ulMumimo, dlOfdma, ulOfdma)
        }
    }

    /**
     * Has no fields and is replayed in queue order relative to ShowWifi6AXParamsCommand.
     */
    inner class HideWifi6AXParamsCommand :
            ViewCommand<WifiGeneralEditorView>("hideWifi6AXParams", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.hideWifi6AXParams()
        }
    }

    /**
     * The replayed MIMO visibility.
     */
    inner class SetMimoVisibilityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val value : Boolean

        constructor(value: Boolean) : super("setMimoVisibility", AddToEndSingleStrategy::class.java) {
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setMimoVisibility(value)
        }
    }

    /**
     * The replayed target-wake-time visibility.
     */
    inner class SetTargetWakeTimeVisibleCommand :
            ViewCommand<WifiGeneralEditorView> {
        val isVisible : Boolean

        constructor(isVisible: Boolean) : super("setTargetWakeTimeVisible", AddToEndSingleStrategy::class.java) {
            this.isVisible = isVisible
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setTargetWakeTimeVisible(isVisible)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the other checked commands, so it stays in the queue for
     * replay.
     */
    inner class SetTargetWakeTimeCheckedCommand :
            ViewCommand<WifiGeneralEditorView> {
        val isChecked : Boolean

        constructor(isChecked: Boolean) : super("setTargetWakeTimeChecked", AddToEndSingleStrategy::class.java) {
            this.isChecked = isChecked
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setTargetWakeTimeChecked(isChecked)
        }
    }

    /**
     * The one-shot close request.
     */
    inner class CloseCommand :
            ViewCommand<WifiGeneralEditorView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.close()
        }
    }

    /**
     * The showError commands share a tag, but one-execution removes each delivered instance by
     * itself, so the shared tag does not merge them.
     */
    inner class ShowErrorCommand :
            ViewCommand<WifiGeneralEditorView> {
        val message : String

        constructor(message: String) : super("showError", OneExecutionStateStrategy::class.java) {
            this.message = message
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showError(message)
        }
    }

    /**
     * Stores the resource id for the one-shot error.
     */
    inner class ShowError1Command :
            ViewCommand<WifiGeneralEditorView> {
        val resourceId : Int

        constructor(resourceId: Int) : super("showError", OneExecutionStateStrategy::class.java) {
            this.resourceId = resourceId
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showError(resourceId)
        }
    }

    /**
     * The one-shot error without arguments.
     */
    inner class ShowError2Command :
            ViewCommand<WifiGeneralEditorView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.showError()
        }
    }

    /**
     * Stores the Throwable for the one-shot error.
     */
    inner class ShowError3Command :
            ViewCommand<WifiGeneralEditorView> {
        val error : Throwable

        constructor(error: Throwable) : super("showError", OneExecutionStateStrategy::class.java) {
            this.error = error
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showError(error)
        }
    }

    /**
     * Shares the showToast tag with ShowToast1Command; each instance is removed separately after
     * delivery.
     */
    inner class ShowToastCommand :
            ViewCommand<WifiGeneralEditorView> {
        val resId : Int

        constructor(resId: Int) : super("showToast", OneExecutionStateStrategy::class.java) {
            this.resId = resId
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showToast(resId)
        }
    }

    /**
     * Stores the message for the one-shot toast.
     */
    inner class ShowToast1Command :
            ViewCommand<WifiGeneralEditorView> {
        val msg : String

        constructor(msg: String) : super("showToast", OneExecutionStateStrategy::class.java) {
            this.msg = msg
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showToast(msg)
        }
    }

    /**
     * Stores the message for the one-shot snack bar.
     */
    inner class ShowSnackBarCommand :
            ViewCommand<WifiGeneralEditorView> {
        val msg : String

        constructor(msg: String) : super("showSnackBar", OneExecutionStateStrategy::class.java) {
            this.msg = msg
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showSnackBar(msg)
        }
    }

    /**
     * The one-shot loading request, never replayed.
     */
    inner class ShowLoadingAnywayCommand :
            ViewCommand<WifiGeneralEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The replayed title.
     */
    inner class ShowTitleCommand :
            ViewCommand<WifiGeneralEditorView> {
        val title : String

        constructor(title: String) : super("showTitle", AddToEndSingleStrategy::class.java) {
            this.title = title
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * The replayed loading state. It does not replace HideLoadingCommand entries.
     */
    inner class ShowLoadingCommand :
            ViewCommand<WifiGeneralEditorView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.showLoading()
        }
    }

    /**
     * The replayed hidden-loading state. It does not replace ShowLoadingCommand entries.
     */
    inner class HideLoadingCommand :
            ViewCommand<WifiGeneralEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WifiGeneralEditorView) {
            view.hideLoading()
        }
    }

    /**
     * SkipStrategy never puts this in the queue, so apply is not used for replay. Delivery happens
     * only through the direct loop in logEvent.
     */
    inner class LogEventCommand :
            ViewCommand<WifiGeneralEditorView> {
        val event : AppAnalytics.EVENT

        constructor(event: AppAnalytics.EVENT) : super("logEvent", SkipStrategy::class.java) {
            this.event = event
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * Skipped the same way, carrying the event and its value.
     */
    inner class LogEvent1Command :
            ViewCommand<WifiGeneralEditorView> {
        val event : AppAnalytics.EVENT
        val value : Int

        constructor(event: AppAnalytics.EVENT, value: Int) : super("logEvent", SkipStrategy::class.java) {
            this.event = event
            this.value = value
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.logEvent(event, value)
        }
    }

    /**
     * Stores the title and text for the one-shot info dialog.
     */
    inner class ShowInfoDialogCommand :
            ViewCommand<WifiGeneralEditorView> {
        val title : String
        val info : String

        constructor(title: String, info: String) : super("showInfoDialog", OneExecutionStateStrategy::class.java) {
            this.title = title
            this.info = info
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * Stores the URL until its single delivery.
     */
    inner class OpenUrlCommand :
            ViewCommand<WifiGeneralEditorView> {
        val url : String

        constructor(url: String) : super("openUrl", OneExecutionStateStrategy::class.java) {
            this.url = url
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.openUrl(url)
        }
    }

    /**
     * Stores the label and text for a one-shot copy.
     */
    inner class CopyToClipboardCommand :
            ViewCommand<WifiGeneralEditorView> {
        val label : String
        val copiedText : String

        constructor(label: String, copiedText: String) : super("copyToClipboard", OneExecutionStateStrategy::class.java) {
            this.label = label
            this.copiedText = copiedText
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Stores the label, text and toast message id for a one-shot copy.
     */
    inner class CopyToClipboard1Command :
            ViewCommand<WifiGeneralEditorView> {
        val label : String
        val copiedText : String
        val toastMessageId : Int

        constructor(label: String, copiedText: String, toastMessageId: Int) : super("copyToClipboard", OneExecutionStateStrategy::class.java) {
            this.label = label
            this.copiedText = copiedText
            this.toastMessageId = toastMessageId
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the intents array until its single delivery.
     */
    inner class StartActivitiesCommand :
            ViewCommand<WifiGeneralEditorView> {
        val intents : Array<Intent>

        constructor(intents: Array<Intent>) : super("startActivities", OneExecutionStateStrategy::class.java) {
            this.intents = intents
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.startActivities(intents)
        }
    }

    /**
     * Holds the intent until its single delivery.
     */
    inner class StartActivityCommand :
            ViewCommand<WifiGeneralEditorView> {
        val intent : Intent

        constructor(intent: Intent) : super("startActivity", OneExecutionStateStrategy::class.java) {
            this.intent = intent
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.startActivity(intent)
        }
    }

    /**
     * The replayed status-bar colour resource, replaced by each newer call.
     */
    inner class SetStatusBarColorCommand :
            ViewCommand<WifiGeneralEditorView> {
        val resId : Int

        constructor(resId: Int) : super("setStatusBarColor", AddToEndSingleStrategy::class.java) {
            this.resId = resId
        }

        override fun apply(view: WifiGeneralEditorView) {
            view.setStatusBarColor(resId)
        }
    }

}
