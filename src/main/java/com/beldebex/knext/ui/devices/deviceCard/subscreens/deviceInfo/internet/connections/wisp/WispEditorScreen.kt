/*
 * Declares the view contract a presenter drives to edit a WISP connection profile: loading the
 * profile with its Wi-Fi data, showing validation errors for individual fields, switching the
 * security list, and showing the WPS controls and the time left. The annotation on the interface
 * sets the default Moxy strategy to AddToEndSingleStrategy, so a new call replaces the earlier
 * call of the same kind and the latest one is replayed when a view attaches again. Methods marked
 * OneExecutionStateStrategy are delivered once and then dropped from the replay queue.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfacePingCheckAndStatEditorScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WispEditorScreen : InterfacePingCheckAndStatEditorScreen {

    /**
     * The nullable flag is passed through to the view unchanged, so implementations see three
     * cases: true, false and null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setWispData(
        wisp: WispManagerProfile,
        wifiNetworkInfo: WifiNetworkInfo,
        isRouterInAdditionalModeWithoutMws: Boolean?,
        isAdapterMode: Boolean)

    /**
     * Overrides a base-screen method only to make it one-shot, so the listeners are set once per
     * delivery and not again on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setDataChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    //WIFI
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSsidError(strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWpaPasswordError(strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWepKeyError(keyId: Int, strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpAddressError(strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGatewayError(strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDnsError(dns: Int, strResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setWifiSecurityList(values: List<String>, selectedIndex: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onWifiSecurityChanged(selectedSecurity: WifiNetworkInfo.WifiNetworkSecurity)

    /**
     * Has no annotation, so it takes the interface default, and only the latest WifiNetworkInfo is
     * kept for replay.
     */
    fun updateListeners(wifiNetworkInfo: WifiNetworkInfo)

    //WPS
    fun setWpsRunVisibility(isVisible: Boolean)

    fun setWpsStopVisibility(isVisible: Boolean)

    fun setWpsTimeLeftVisibility(isVisible: Boolean)

    fun setWpsTimeLeftValue(timeLeftString: String, left: Int, duration: Int)

    companion object {
        // A string constant that can be reached as WispEditorScreen.EXTRA_WIFI_TYPE without an
        // instance.
        const val EXTRA_WIFI_TYPE = "EXTRA_WIFI_TYPE"
    }
}
