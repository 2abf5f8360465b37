/*
 * Declares the view contract a presenter drives for port forwarding: showing the static and UPnP
 * rule lists, toggling the UPnP section, confirming removal of all rules, and opening rule
 * creation or editing for a device. Moxy delivers and replays these calls through the matching
 * state class, following each method's strategy annotation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation fall back to AddToEndSingleStrategy. Every method declared
 * here overrides that with OneExecutionStateStrategy, so each call reaches a view once and is not
 * restored afterwards.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IPortForwardingScreen: IScreen {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStatic(list: ArrayList<IPortForwardingModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUpnp(list: ArrayList<IPortForwardingModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setUpnpVisibility(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showClearAllRulesAlert()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpStaticModel)

}
