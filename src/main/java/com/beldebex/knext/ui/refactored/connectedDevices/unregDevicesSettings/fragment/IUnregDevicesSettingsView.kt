/*
 * Declares the screen's own callbacks: speed bounds, receive text, a speed limit and two
 * visibility flags. By the interface annotation, only the latest call of each is kept for replay.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IUnregDevicesSettingsView: IScreen {
    fun setMaxAndMinSpeed(minInBitsPerSecond: Long, maxInBitsPerSecond: Long)
    fun setRxText(text: String)
    fun showSpeedLimit(rxBps: Long, txBps: Long)
    fun setTrafficShapeVisibility(visible: Boolean)
    fun setTrafficLimitVisibility(visible: Boolean)
}
