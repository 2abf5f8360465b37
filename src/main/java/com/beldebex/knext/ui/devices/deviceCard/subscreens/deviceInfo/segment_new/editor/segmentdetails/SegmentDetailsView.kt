/*
 * Declares the segment details screen that a presenter drives through the Moxy MVP view state. The
 * interface-level AddToEndSingleStrategy applies to every method without its own annotation, so
 * showProgress, showItems and onSegmentDeleted keep only their latest call and replay it to a
 * reattached view. The methods marked OneExecutionStateStrategy, mostly dialogs and editors, run
 * once and are then dropped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentDetailsView : IScreen {
    /**
     * Inherits AddToEndSingleStrategy, so after showProgress(true) and then showProgress(false)
     * only the false call is replayed.
     */
    fun showProgress(isNeedShow: Boolean)
    fun showItems(items: List<SegmentItemWrapper>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRenameDialog()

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

    /**
     * Inherits AddToEndSingleStrategy, so this call stays queued and is applied again to any view
     * attached later.
     */
    fun onSegmentDeleted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideSrlLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRestrictionsEditor()
}
