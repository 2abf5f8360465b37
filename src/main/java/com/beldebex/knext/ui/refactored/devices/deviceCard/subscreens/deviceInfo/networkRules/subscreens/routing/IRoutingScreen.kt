/*
 * Declares the calls a presenter makes on the routing screen. These cover the static, IPv4 and
 * IPv6 rule lists, IPv6 visibility, and prompts for clearing, creating and editing rules. Each
 * call carries the Moxy strategy that decides whether it is replayed to a view attached later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unless overridden, only the latest call of each method is kept and replayed when a view
 * reattaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IRoutingScreen: IScreen {
    fun showStatic(list: ArrayList<IRoutingModel>)
    fun showIpv4(list: ArrayList<IRoutingModel>)
    fun showIpv6(list: ArrayList<IRoutingModel>)
    fun setIpv6Visibility(visible: Boolean)
    /**
     * These three are one-off actions: each is queued until a view runs it once, and is then
     * dropped.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showClearAllRulesAlert()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel)
}
