/*
 * Declares the screen calls added beyond IScreen and the queueing strategy each uses for views
 * that attach later.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.ui.base.IScreen

/**
 * The interface default is AddToEndSingleStrategy, and each method declared here overrides it with
 * one-time delivery, matching the command classes in the state class.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IWifiSystemScreen : IScreen {
    /**
     * Once delivered, the transition log is not shown again to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransitionLog(knownHosts: ArrayList<KnownHostInfo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDevices(controllerWithMembers: List<WifiSystemDeviceEntry>, candidates: List<WifiSystemDeviceEntry>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEula(wifiSystemDeviceEntry: WifiSystemDeviceEntry)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideEula()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateDevicesList()
}
