/*
 * Declares the view contract for the Wi-Fi system list screen. The interface-level
 * AddToEndSingleStrategy covers any method that has no annotation of its own. Each of the five
 * methods declared here overrides that with a one-shot strategy, so it is delivered once and then
 * dropped from the replay queue.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList

import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IWifiSystemScreen : IScreen {
    /**
     * IWifiSystemScreen$$State implements this interface, so any new method must also be added
     * there with a command whose strategy matches its annotation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransitionLog(knownHosts: ArrayList<KnownHostInfo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDevices(data: List<WifiSystemListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEula(title: String, wifiSystemDeviceEntry: WifiSystemDeviceEntry, eulaText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDpn(title: String, wifiSystemDeviceEntry: WifiSystemDeviceEntry, eulaText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteConfirmAlert(mac: String, visibleName: String)
}
