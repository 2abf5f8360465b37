/*
 * Declares the calls a presenter makes to show Wi-Fi general settings: text values, visibility
 * switches, checkbox states and pick-list dialogs, plus the members inherited from IScreen. The
 * state-strategy annotations decide which calls are kept and replayed when a view attaches later,
 * and which are delivered once and then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method without its own annotation uses this default, so only its latest call is kept for
 * replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WifiGeneralEditorView : IScreen {

    fun setCountry(country: String)
    fun setCountryVisibility(countryVisibility: Boolean)
    /**
     * Each dialog gets its option list and the index to preselect. Running once stops the dialog
     * from reopening after the view attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCountryDialog(values: List<String>, selectedItem: Int)
    fun setStandard(standard: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStandardsDialog(values: Array<String>, selectedItem: Int)
    fun setChannel(channel: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChannelsDialog(values: Array<String>, selectedItem: Int)
    fun setCurrentChannel(value: String)
    fun setCurrentChannelVisibility(visible: Boolean)

    fun setChannelSelectionVisibility(visible: Boolean)
    fun setChannelWidth(channelWidth: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int)
    fun setOptimalChannel(optimalChannel: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int)
    fun setSignalLevel(signalLevel: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSignalLevelDialog(values: Array<String>, selectedItem: Int)
    /**
     * Checked states are delivered once and not replayed, so a view that attaches again keeps its
     * own checkbox state.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setTxBurstChecked(value: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun set256QamChecked(value: Boolean)
    fun set256QamVisible(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setBeamformingChecked(value: Boolean)
    fun setBeamformingVisible(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setMimoChecked(value: Boolean)
    fun setMimoEnable(value: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setAirtimeFairnessChecked(value: Boolean)
    fun setAirtimeFairnessVisible(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setInboundChecked(value: Boolean)
    fun setInboundEnable(value: Boolean)
    fun setContentVisibility(visible: Boolean)
    /**
     * Uses the default strategy, so the listener setup is replayed on each new attach along with
     * the values.
     */
    fun setContentChangeListeners()
    /**
     * Runs once, so the dialog is not shown again on a later attach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDataChangeDialog()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setDataChangeStatus(isChange: Boolean)

    fun setChannelNumberVisibility(visible: Boolean)
    fun setChannelWidthVisibility(visible: Boolean)
    fun setChannelOptimalVisibility(visible: Boolean)
    /**
     * The text and the flag come in one call, so a replay restores both together.
     */
    fun setChannelDeterminationVisibility(visible: Boolean, text: String)

    fun showDFSWarning(channelNumber: Int)
    fun hideDFSWarning()

    fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?)
    fun hideWifi6AXParams()

    fun setMimoVisibility(value: Boolean)
    fun setTargetWakeTimeVisible(isVisible: Boolean)
    /**
     * Has no annotation, so unlike the other checked setters it uses the default strategy and is
     * replayed.
     */
    fun setTargetWakeTimeChecked(isChecked: Boolean)
}
