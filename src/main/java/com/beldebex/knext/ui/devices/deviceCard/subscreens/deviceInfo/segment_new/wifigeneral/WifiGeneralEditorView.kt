/*
 * Declares the screen contract for the general Wi‑Fi settings editor. It has text setters for
 * country, standard, channel, channel width, optimal channel and signal level, and a pick-list
 * dialog for each of them. It also has toggles with their visible or enabled flags, and DFS and
 * Wi‑Fi 6 panels. A presenter calls these methods through `WifiGeneralEditorView$$State`. The
 * strategy annotation on each method decides whether a call is kept and replayed to a view that
 * attaches later, or delivered only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods without their own annotation take this strategy. The latest call of each such method is
 * kept and replayed on attach; for example, after setChannel is called twice, a recreated view
 * receives only the second value.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WifiGeneralEditorView : IScreen {

    /**
     * Страны
     */
    fun setCountry(country: String)

    /**
     * One-shot: a list shown while a view is attached is not reopened for a view attached later,
     * and the other dialog methods follow the same rule.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountryDialog(values: List<String>, selectedItem: Int)

    /**
     * Режим Wi-Fi
     */
    fun setStandard(standard: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStandardsDialog(values: Array<String>, selectedItem: Int)

    /**
     * Номер канала
     */
    fun setChannel(channel: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChannelsDialog(values: Array<String>, selectedItem: Int)

    /**
     * Текущий канал
     */
    fun setCurrentChannel(value: String)

    fun setCurrentChannelVisibility(visible: Boolean)

    /**
     * Блок "Выбор канала"
     */
    fun setChannelSelectionVisibility(visible: Boolean)

    /**
     * Ширина канала
     */
    fun setChannelWidth(channelWidth: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int)

    fun setOptimalChannel(optimalChannel: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int)

    fun setSignalLevel(signalLevel: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignalLevelDialog(values: Array<String>, selectedItem: Int)

    /**
     * TX Burst
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTxBurstChecked(value: Boolean)

    /**
     * 256-QAM
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun set256QamChecked(value: Boolean)
    fun set256QamVisible(visible: Boolean)

    /**
     * Beamforming
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBeamformingChecked(value: Boolean)
    fun setBeamformingVisible(visible: Boolean)

    /**
     * MIMO
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMimoChecked(value: Boolean)
    fun setMimoEnable(value: Boolean)

    /**
     * Выравнивание времени эфира между всеми станциями
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAirtimeFairnessChecked(value: Boolean)

    fun setAirtimeFairnessVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInboundChecked(value: Boolean)

    fun setInboundEnable(value: Boolean)

    fun setContentVisibility(visible: Boolean)

    /**
     * This uses the default strategy, so every view that attaches gets this call once during
     * replay.
     */
    fun setContentChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataChangeDialog()

    /**
     * Unlike the plain setters, this flag is one-shot, so a reattached view is not told it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataChangeStatus(isChange: Boolean)

    fun setChannelNumberVisibility(visible: Boolean)

    fun setChannelWidthVisibility(visible: Boolean)

    fun setChannelOptimalVisibility(visible: Boolean)

    fun setChannelDeterminationVisibility(visible: Boolean, text : String)

    fun setCountryVisibility(countryVisibility : Boolean)

    fun showDFSWarning(channelNumber: Int)

    fun hideDFSWarning()

    /**
     * The three flags are nullable and passed through unchanged. Show and hide are separate
     * methods, so both can sit in the replay queue at once.
     */
    fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma : Boolean?)

    fun hideWifi6AXParams()
}
