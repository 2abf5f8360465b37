/*
 * Declares the commands a segment details presenter sends to its screen, each with a Moxy strategy
 * that decides whether the command is kept for replay. The interface-wide AddToEndSingleStrategy
 * keeps only the latest call of each persistent command, so a view that attaches later gets back
 * its progress state, item list and deletion notice. Methods marked OneExecutionStateStrategy run
 * once on a view and are then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentDetailsView : IScreen {
    fun showProgress(isNeedShow: Boolean)

    /**
     * Persistent: each call replaces the list kept earlier, so a view that attaches later receives
     * only the newest items.
     */
    fun showItems(items: List<SegmentItemWrapper>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRenameDialog(currentSegmentName: String, busyNameList: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWifiSettings(wifiType: WifiType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeleteSegmentDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openIpSettings()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openIpSettingsAdditionalMode()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUnregDevicesConnectionPolicy()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPPPoEConfigEditor()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPortsEditor()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRoamingConfigEditor()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openIgmpConfigEditor()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRestrictionsEditor()

    /**
     * Has no strategy annotation of its own, so it falls under the interface-wide
     * AddToEndSingleStrategy and is replayed to views that attach afterwards.
     */
    fun onSegmentDeleted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideSrlLoading()
}
