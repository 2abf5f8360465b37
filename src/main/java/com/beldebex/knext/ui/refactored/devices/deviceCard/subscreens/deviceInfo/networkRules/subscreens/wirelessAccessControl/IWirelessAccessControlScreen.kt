/*
 * Declares the view contract for the wireless access control screen and, through Moxy strategy
 * annotations, how each call is queued for replay; the state class in this package mirrors these
 * choices in its command classes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlDeviceListItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods with no annotation of their own, such as showSegmentData and onDataChanged, keep one
 * queued entry each, with the latest call replacing the earlier one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IWirelessAccessControlScreen : IScreen {
    fun showSegmentData(currentSelectedSegment: String)
    fun showMethodsData(currentMethod: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectSegmentDialog(values: List<String>, selection: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectMethodDialog(methodsList: List<String>, selectedItemPos: Int)
    fun showDevicesForSegment(hosts: MutableList<WirelessAccessControlDeviceListItemWrapper.DeviceItem>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddDeviceDialog(alreadyRegisteredMacList: List<String>, alreadyRegisteredHostnameList: List<String>)
    /**
     * Both methods share one tag, so only the last show or hide is kept for a view that attaches
     * later.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "noWifiMessage")
    fun showNoWifiMessage()
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "noWifiMessage")
    fun hideNoWifiMessage()
    /**
     * One-shot, unlike the segment data methods, so it is not repeated when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDevicesList()
    fun onDataChanged()
}
