/*
 * Lets a presenter call the Wi‑Fi settings view whether or not a real view is attached, using the
 * Moxy view-state queue. Each override wraps its arguments in a command object and passes it to
 * mViewCommands.beforeApply, which queues it according to the command's strategy. It then calls
 * the same method on every view in mViews, and finally calls afterApply. When a view attaches,
 * MvpViewState replays the queued commands through their apply methods. For the methods declared
 * in WifiGeneralEditorView, each command's strategy matches the annotation on the interface method
 * it mirrors.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * MvpViewState supplies mViews, the set of attached views, and mViewCommands, the queue replayed
 * on attach. Implementing the view interface lets this object stand wherever the presenter expects
 * the view.
 */
class `WifiGeneralEditorView$$State` : MvpViewState<WifiGeneralEditorView>(), WifiGeneralEditorView {
    /**
     * Every override below follows this shape. For example, two setCountry calls made with no view
     * attached leave only the second SetCountryCommand queued, so an attaching view receives just
     * that value.
     */
    override fun setCountry(country: String) {
        val command= SetCountryCommand(country)
        // This call must come before the attached-view check. If it were moved below that check,
        // calls made while the screen is detached would be lost instead of queued.
        mViewCommands.beforeApply(command)

        // With no view attached, the early return skips afterApply as well. For one-shot commands
        // this leaves them queued, so the next attaching view receives them once during replay,
        // and the replay then removes them.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCountry(country)
        }

        // This runs only after every attached view has received the call. For one-shot strategies
        // it removes the command, so later attaches do not repeat it; for add-to-end-single it
        // leaves the command in place for replay.
        mViewCommands.afterApply(command)
    }
    /**
     * This is the only dialog method that takes a List rather than an Array. The command stores
     * the caller's List reference, not a copy.
     */
    override fun showCountryDialog(values: List<String>, selectedItem: Int) {
        val command= ShowCountryDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCountryDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Add-to-end-single: a newer call removes the queued SetStandardCommand and appends the new
     * one, so replay shows only the latest standard text.
     */
    override fun setStandard(standard: String) {
        val command= SetStandardCommand(standard)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStandard(standard)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * If no view is attached, the dialog is held and opened once on the next attach; if a view is
     * attached, it is opened now and then dropped from the queue.
     */
    override fun showStandardsDialog(values: Array<String>, selectedItem: Int) {
        val command= ShowStandardsDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStandardsDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The selected channel text is replayed on attach, independently of the current-channel text
     * and the visibility commands.
     */
    override fun setChannel(channel: String) {
        val command= SetChannelCommand(channel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannel(channel)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot like the other pick-list dialogs. The values array is kept by reference until the
     * command is delivered.
     */
    override fun showChannelsDialog(values: Array<String>, selectedItem: Int) {
        val command= ShowChannelsDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChannelsDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * SetCurrentChannelCommand and SetCurrentChannelVisibilityCommand are queued separately. A
     * replay therefore restores both the text and whether it is shown, in the order the two
     * methods were last called.
     */
    override fun setCurrentChannel(value: String) {
        val command= SetCurrentChannelCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCurrentChannel(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun setCurrentChannelVisibility(visible: Boolean) {
        val command= SetCurrentChannelVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCurrentChannelVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Each visibility setter has its own command class, so hiding or showing one block never
     * removes another block's queued state.
     */
    override fun setChannelSelectionVisibility(visible: Boolean) {
        val command= SetChannelSelectionVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelSelectionVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Replayed on attach, so a recreated view shows the last width text passed here.
     */
    override fun setChannelWidth(channelWidth: String) {
        val command= SetChannelWidthCommand(channelWidth)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelWidth(channelWidth)
        }

        mViewCommands.afterApply(command)
    }
    override fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int) {
        val command= ShowChannelWidthsDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChannelWidthsDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Replay keeps only the latest optimal-channel text, because each call replaces the earlier
     * command of the same class.
     */
    override fun setOptimalChannel(optimalChannel: String) {
        val command= SetOptimalChannelCommand(optimalChannel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setOptimalChannel(optimalChannel)
        }

        mViewCommands.afterApply(command)
    }
    override fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int) {
        val command= ShowOptimalChannelDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showOptimalChannelDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Same replay rule as the other text setters: only the most recent signal level is restored.
     */
    override fun setSignalLevel(signalLevel: String) {
        val command= SetSignalLevelCommand(signalLevel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSignalLevel(signalLevel)
        }

        mViewCommands.afterApply(command)
    }
    override fun showSignalLevelDialog(values: Array<String>, selectedItem: Int) {
        val command= ShowSignalLevelDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSignalLevelDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot, so the checked state is not in the replay queue. A view attached after delivery
     * gets no call restoring it, while a call made with no view attached waits and is delivered
     * once.
     */
    override fun setTxBurstChecked(value: Boolean) {
        val command= SetTxBurstCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTxBurstChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Checked and visible use different strategies. After a reattach only Set256QamVisibleCommand
     * is replayed, so the visibility comes back but the checked value is not sent again.
     */
    override fun set256QamChecked(value: Boolean) {
        val command= Set256QamCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.set256QamChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun set256QamVisible(visible: Boolean) {
        val command= Set256QamVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.set256QamVisible(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Mirrors the 256-QAM pair: the checked value is one-shot, and setBeamformingVisible below is
     * replayed.
     */
    override fun setBeamformingChecked(value: Boolean) {
        val command= SetBeamformingCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBeamformingChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun setBeamformingVisible(visible: Boolean) {
        val command= SetBeamformingVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBeamformingVisible(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The checked value is delivered once, while setMimoEnable below stays queued. A reattached
     * view therefore gets the enabled flag back but not the checked flag.
     */
    override fun setMimoChecked(value: Boolean) {
        val command= SetMimoCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMimoChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun setMimoEnable(value: Boolean) {
        val command= SetMimoEnableCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMimoEnable(value)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot checked value; the visible flag in the next method is the part that replay
     * restores.
     */
    override fun setAirtimeFairnessChecked(value: Boolean) {
        val command= SetAirtimeFairnessCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAirtimeFairnessChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun setAirtimeFairnessVisible(visible: Boolean) {
        val command= SetAirtimeFairnessVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAirtimeFairnessVisible(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The same split applies here: setInboundChecked is one-shot and setInboundEnable is replayed.
     */
    override fun setInboundChecked(value: Boolean) {
        val command= SetInboundCheckedCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInboundChecked(value)
        }

        mViewCommands.afterApply(command)
    }
    override fun setInboundEnable(value: Boolean) {
        val command= SetInboundEnableCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInboundEnable(value)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Replayed on attach. For example, after setContentVisibility(false), a recreated view also
     * starts with the content hidden until a later call passes true.
     */
    override fun setContentVisibility(visible: Boolean) {
        val command= SetContentVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setContentVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Although it takes no arguments, it still queues a command. Add-to-end-single keeps a single
     * copy, so each newly attached view gets exactly one setContentChangeListeners call during
     * replay.
     */
    override fun setContentChangeListeners() {
        val command= SetContentChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setContentChangeListeners()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot, so a view attached after the call does not show the dialog again.
     */
    override fun showDataChangeDialog() {
        val command= ShowDataChangeDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDataChangeDialog()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot even though it sets a status. After a reattach the view is not told the flag again
     * unless this method is called again.
     */
    override fun setDataChangeStatus(isChange: Boolean) {
        val command= SetDataChangeStatusCommand(isChange)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataChangeStatus(isChange)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Channel number, width and optimal-channel visibility each use a separate command class, so
     * changing one leaves the others' queued values intact.
     */
    override fun setChannelNumberVisibility(visible: Boolean) {
        val command= SetChannelNumberVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelNumberVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
    override fun setChannelWidthVisibility(visible: Boolean) {
        val command= SetChannelWidthVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelWidthVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setChannelOptimalVisibility(visible: Boolean) {
        val command= SetChannelOptimalVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelOptimalVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One command carries both the flag and the text. A later call with visible set to false still
     * replaces the earlier text in the queue.
     */
    override fun setChannelDeterminationVisibility(visible: Boolean, text : String) {
        val command= SetChannelDeterminationVisibilityCommand(visible, text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChannelDeterminationVisibility(visible, text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed on attach like the other visibility setters.
     */
    override fun setCountryVisibility(countryVisibility: Boolean) {
        val command= SetCountryVisibilityCommand(countryVisibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCountryVisibility(countryVisibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are different command classes, so neither removes the other. For example,
     * showDFSWarning(52), then hideDFSWarning(), then showDFSWarning(100) leaves the queue as hide
     * followed by show(100), and a view attached next runs them in that order.
     */
    override fun showDFSWarning(channelNumber: Int) {
        val command= ShowDFSWarningCommand(channelNumber)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDFSWarning(channelNumber)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The hide command stays queued after a later show. Replay therefore runs both, in the order
     * they were last called.
     */
    override fun hideDFSWarning() {
        val command= HideDFSWarningCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideDFSWarning()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Null flags are stored as null in the command and replayed as null. For example, after
     * showWifi6AXParams(true, null, false) and then hideWifi6AXParams(), the queue holds show then
     * hide, so a replay shows the panel and hides it again.
     */
    override fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?) {
        val command= ShowWifi6AXParamsCommand(ulMumimo, dlOfdma, ulOfdma)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showWifi6AXParams(ulMumimo, dlOfdma, ulOfdma)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calling hide again moves its command to the end of the queue, after any show command still
     * queued.
     */
    override fun hideWifi6AXParams() {
        val command= HideWifi6AXParamsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideWifi6AXParams()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Inherited from IScreen and one-shot. A recreated screen is not closed again, but a close
     * requested while detached is delivered on the next attach.
     */
    override fun close() {
        val command= CloseCommand()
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
     * The four showError overloads map to ShowErrorCommand, ShowError1Command, ShowError2Command
     * and ShowError3Command. All of them share the tag "showError" and use the one-shot strategy.
     */
    override fun showError(message: String) {
        val command= ShowErrorCommand(message)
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
        val command= ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The overload with no arguments still queues its own command, so an error raised while
     * detached is shown once when a view attaches.
     */
    override fun showError() {
        val command= ShowError2Command()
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
     * The Throwable stays referenced by the command until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command= ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The two showToast overloads are told apart by ShowToastCommand and ShowToast1Command.
     * Neither is replayed after delivery.
     */
    override fun showToast(resId: Int) {
        val command= ShowToastCommand(resId)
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
        val command= ShowToast1Command(msg)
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
     * Unlike showLoading, this is one-shot, so it is not part of the state restored on attach.
     */
    override fun showLoadingAnyway() {
        val command= ShowLoadingAnywayCommand()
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
     * One-shot: a title delivered to an attached view is not repeated for a view attached later.
     */
    override fun showTitle(title: String) {
        val command= ShowTitleCommand(title)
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
     * showLoading and hideLoading are separate add-to-end-single commands, so both can be queued,
     * and replay follows the order they were last called. For example, showLoading, hideLoading,
     * showLoading leaves hide then show, so a new view ends up loading.
     */
    override fun showLoading() {
        val command= ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Without this command in the queue, a replayed showLoading would leave a recreated view
     * loading.
     */
    override fun hideLoading() {
        val command= HideLoadingCommand()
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
     * Analytics events also pass through the queue. A delivered event is not logged again on
     * reattach, and an event raised while detached is logged once when a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command= LogEventCommand(event)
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
     * The overload with a value uses LogEvent1Command, a separate class with the same tag.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command= LogEvent1Command(event, value)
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
     * One-shot, so a reattached view does not open the same URL again.
     */
    override fun openUrl(url: String) {
        val command= OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The two copyToClipboard overloads differ only in toastMessageId; each has its own command
     * class.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command= CopyToClipboardCommand(label, copiedText)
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
        val command= CopyToClipboard1Command(label, copiedText, toastMessageId)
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
     * The Intent array is held by reference until delivery and is not replayed afterwards.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command= StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * One-shot, so a view that attaches after delivery does not launch the Intent a second time.
     */
    override fun startActivity(intent: Intent) {
        val command= StartActivityCommand(intent)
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
     * Each command is an inner class that stores its arguments as vals and hands them back to the
     * view in apply. The first constructor argument is the tag, and the second is the strategy
     * class the queue applies to the command.
     */
    inner class StartActivityCommand(
        val intent: Intent
    ): ViewCommand<WifiGeneralEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.startActivity(intent)
        }
    }
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ): ViewCommand<WifiGeneralEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.startActivities(intents)
        }
    }
    /**
     * The numeric suffix only separates this overload's command from CopyToClipboardCommand; both
     * share the tag "copyToClipboard".
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ): ViewCommand<WifiGeneralEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ): ViewCommand<WifiGeneralEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }
    inner class OpenUrlCommand(
        val url: String
    ): ViewCommand<WifiGeneralEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.openUrl(url)
        }
    }
    inner class LogEvent1Command(
        val event: AnalyticsHelper.EVENT,
        val value: Int
    ): ViewCommand<WifiGeneralEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.logEvent(event, value)
        }
    }
    inner class LogEventCommand(
        val event: AnalyticsHelper.EVENT
    ): ViewCommand<WifiGeneralEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.logEvent(event)
        }
    }
    /**
     * This command takes no parameters. With add-to-end-single, at most one instance is queued at
     * a time.
     */
    inner class HideLoadingCommand(

    ): ViewCommand<WifiGeneralEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.hideLoading()
        }
    }
    /**
     * Kept alongside HideLoadingCommand in the queue, since the two are different classes.
     */
    inner class ShowLoadingCommand(

    ): ViewCommand<WifiGeneralEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showLoading()
        }
    }
    inner class ShowTitleCommand(
        val title: String
    ): ViewCommand<WifiGeneralEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showTitle(title)
        }
    }
    inner class ShowLoadingAnywayCommand(

    ): ViewCommand<WifiGeneralEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showLoadingAnyway()
        }
    }
    inner class ShowToast1Command(
        val msg: String
    ): ViewCommand<WifiGeneralEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showToast(msg)
        }
    }
    inner class ShowToastCommand(
        val resId: Int
    ): ViewCommand<WifiGeneralEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showToast(resId)
        }
    }
    /**
     * Holds the Throwable passed to showError(error).
     */
    inner class ShowError3Command(
        val error: Throwable
    ): ViewCommand<WifiGeneralEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showError(error)
        }
    }
    inner class ShowError2Command(

    ): ViewCommand<WifiGeneralEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showError()
        }
    }
    inner class ShowError1Command(
        val resourceId: Int
    ): ViewCommand<WifiGeneralEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showError(resourceId)
        }
    }
    inner class ShowErrorCommand(
        val message: String
    ): ViewCommand<WifiGeneralEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showError(message)
        }
    }
    inner class CloseCommand(

    ): ViewCommand<WifiGeneralEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.close()
        }
    }

    /**
     * Add-to-end-single, so the hide command is replayed on every attach until a later hide call
     * moves it.
     */
    inner class HideWifi6AXParamsCommand() : ViewCommand<WifiGeneralEditorView>("hideWifi6AXParams", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.hideWifi6AXParams()
        }
    }
    /**
     * The nullable flags are kept exactly as given and handed back unchanged in apply.
     */
    inner class ShowWifi6AXParamsCommand(val ulMumimo: Boolean?, val dlOfdma: Boolean?, val ulOfdma: Boolean?) : ViewCommand<WifiGeneralEditorView>("showWifi6AXParams", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showWifi6AXParams(ulMumimo, dlOfdma, ulOfdma)
        }
    }

    inner class HideDFSWarningCommand() : ViewCommand<WifiGeneralEditorView>("hideDFSWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.hideDFSWarning()
        }
    }
    /**
     * channelNumber is stored as given, so a replay repeats the warning for the last number
     * passed.
     */
    inner class ShowDFSWarningCommand(val channelNumber: Int) : ViewCommand<WifiGeneralEditorView>("showDFSWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showDFSWarning(channelNumber)
        }
    }

    inner class SetCountryVisibilityCommand(
        val countryVisibility: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setCountryVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setCountryVisibility(countryVisibility)
        }
    }

    /**
     * Both values live in one command, so replay cannot restore the flag without the text.
     */
    inner class SetChannelDeterminationVisibilityCommand(
        val visible: Boolean,
        val text: String
    ): ViewCommand<WifiGeneralEditorView>("setChannelDeterminationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelDeterminationVisibility(visible, text)
        }
    }

    inner class SetChannelOptimalVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setChannelOptimalVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelOptimalVisibility(visible)
        }
    }

    inner class SetChannelWidthVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setChannelWidthVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelWidthVisibility(visible)
        }
    }
    inner class SetChannelNumberVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setChannelNumberVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelNumberVisibility(visible)
        }
    }
    /**
     * One-shot: once applied, this command is removed and is never part of a later replay.
     */
    inner class SetDataChangeStatusCommand(
        val isChange: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setDataChangeStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setDataChangeStatus(isChange)
        }
    }
    inner class ShowDataChangeDialogCommand(

    ): ViewCommand<WifiGeneralEditorView>("showDataChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showDataChangeDialog()
        }
    }
    /**
     * Queued and replayed on every attach, unlike the one-shot dialog commands.
     */
    inner class SetContentChangeListenersCommand(

    ): ViewCommand<WifiGeneralEditorView>("setContentChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setContentChangeListeners()
        }
    }
    inner class SetContentVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setContentVisibility(visible)
        }
    }
    inner class SetInboundEnableCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setInboundEnable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setInboundEnable(value)
        }
    }
    /**
     * One-shot, while SetInboundEnableCommand above is add-to-end-single.
     */
    inner class SetInboundCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setInboundChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setInboundChecked(value)
        }
    }
    inner class SetAirtimeFairnessVisibleCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setAirtimeFairnessVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setAirtimeFairnessVisible(visible)
        }
    }
    inner class SetAirtimeFairnessCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setAirtimeFairnessChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setAirtimeFairnessChecked(value)
        }
    }
    inner class SetMimoEnableCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setMimoEnable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setMimoEnable(value)
        }
    }
    inner class SetMimoCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setMimoChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setMimoChecked(value)
        }
    }
    inner class SetBeamformingVisibleCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setBeamformingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setBeamformingVisible(visible)
        }
    }
    inner class SetBeamformingCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setBeamformingChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setBeamformingChecked(value)
        }
    }
    inner class Set256QamVisibleCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("set256QamVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.set256QamVisible(visible)
        }
    }
    inner class Set256QamCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("set256QamChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.set256QamChecked(value)
        }
    }
    inner class SetTxBurstCheckedCommand(
        val value: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setTxBurstChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setTxBurstChecked(value)
        }
    }
    /**
     * The values array is the caller's instance, not a copy.
     */
    inner class ShowSignalLevelDialogCommand(
        val values: Array<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showSignalLevelDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showSignalLevelDialog(values, selectedItem)
        }
    }
    inner class SetSignalLevelCommand(
        val signalLevel: String
    ): ViewCommand<WifiGeneralEditorView>("setSignalLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setSignalLevel(signalLevel)
        }
    }
    inner class ShowOptimalChannelDialogCommand(
        val values: Array<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showOptimalChannelDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showOptimalChannelDialog(values, selectedItem)
        }
    }
    inner class SetOptimalChannelCommand(
        val optimalChannel: String
    ): ViewCommand<WifiGeneralEditorView>("setOptimalChannel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setOptimalChannel(optimalChannel)
        }
    }
    inner class ShowChannelWidthsDialogCommand(
        val values: Array<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showChannelWidthsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showChannelWidthsDialog(values, selectedItem)
        }
    }
    inner class SetChannelWidthCommand(
        val channelWidth: String
    ): ViewCommand<WifiGeneralEditorView>("setChannelWidth", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelWidth(channelWidth)
        }
    }
    inner class SetChannelSelectionVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setChannelSelectionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannelSelectionVisibility(visible)
        }
    }
    inner class SetCurrentChannelVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<WifiGeneralEditorView>("setCurrentChannelVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setCurrentChannelVisibility(visible)
        }
    }
    inner class SetCurrentChannelCommand(
        val value: String
    ): ViewCommand<WifiGeneralEditorView>("setCurrentChannel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setCurrentChannel(value)
        }
    }
    /**
     * Delivered once, with the array and selectedItem exactly as passed to showChannelsDialog.
     */
    inner class ShowChannelsDialogCommand(
        val values: Array<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showChannelsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showChannelsDialog(values, selectedItem)
        }
    }
    inner class SetChannelCommand(
        val channel: String
    ): ViewCommand<WifiGeneralEditorView>("setChannel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setChannel(channel)
        }
    }
    inner class ShowStandardsDialogCommand(
        val values: Array<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showStandardsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showStandardsDialog(values, selectedItem)
        }
    }
    inner class SetStandardCommand(
        val standard: String
    ): ViewCommand<WifiGeneralEditorView>("setStandard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setStandard(standard)
        }
    }
    /**
     * Holds a List rather than an Array, matching the showCountryDialog signature.
     */
    inner class ShowCountryDialogCommand(
        val values: List<String>,
        val selectedItem: Int
    ): ViewCommand<WifiGeneralEditorView>("showCountryDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.showCountryDialog(values, selectedItem)
        }
    }
    /**
     * Add-to-end-single: queuing a new SetCountryCommand removes the earlier one, so replay
     * restores only the latest country text.
     */
    inner class SetCountryCommand(
        val country: String
    ): ViewCommand<WifiGeneralEditorView>("setCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WifiGeneralEditorView) {
            view.setCountry(country)
        }
    }
}
