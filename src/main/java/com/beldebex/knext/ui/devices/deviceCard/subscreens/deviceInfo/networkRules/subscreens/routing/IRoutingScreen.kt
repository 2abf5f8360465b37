/*
 * Declares the routing screen's view calls: show the static, IPv4 and IPv6 route lists, toggle
 * IPv6 visibility, confirm clearing all rules, and open create or edit for a rule. Each call is
 * tagged with how the view state replays it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel

import java.util.ArrayList

/**
 * Default strategy for methods declared here without their own annotation. All seven below
 * override it with OneExecutionStateStrategy, so none of them uses it. IRoutingScreen$$State
 * hardcodes each command's strategy, so changing an annotation here means changing the matching
 * command there too.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IRoutingScreen: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class) fun showStatic(list: ArrayList<IRoutingModel>)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showIpv4(list: ArrayList<IRoutingModel>)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showIpv6(list: ArrayList<IRoutingModel>)
    @StateStrategyType(OneExecutionStateStrategy::class) fun setIpv6Visibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class) fun showClearAllRulesAlert()

    @StateStrategyType(OneExecutionStateStrategy::class) fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)

    @StateStrategyType(OneExecutionStateStrategy::class) fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel)


}
