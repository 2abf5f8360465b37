/*
 * Declares the view commands for the port-forwarding screen. They show the static and UPnP rule
 * lists, toggle UPnP visibility and raise a clear-all-rules alert. They also start creating a rule
 * or editing an existing IpStaticModel for a device and its InterfacesList.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel

import java.util.ArrayList

/**
 * AddToEndSingleStrategy is the default for this interface, but each method declared here
 * overrides it with OneExecutionStateStrategy. Each of these calls is therefore delivered once and
 * then dropped from the queue, not kept for views that attach afterwards.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IPortForwardingScreen: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStatic(list: ArrayList<IPortForwardingModel>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpnp(list: ArrayList<IPortForwardingModel>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUpnpVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClearAllRulesAlert()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpStaticModel)
}
