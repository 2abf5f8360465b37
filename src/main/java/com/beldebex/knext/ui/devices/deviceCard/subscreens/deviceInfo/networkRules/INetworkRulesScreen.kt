/*
 * Declares what the network rules screen must do: open the NAT, internet safety, port forwarding,
 * firewall and routing screens for a DeviceModel, and change which entries are shown. The Moxy
 * annotations set how INetworkRulesScreen$$State queues each call for the screens attached to it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * AddToEndSingleStrategy is only the default here. Every method declared below overrides it with
 * OneExecutionStateStrategy, so each of these calls is delivered once and not replayed on a later
 * attach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface INetworkRulesScreen : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startNatConnections(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInternetSafetyActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPortForwardingActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFireWallActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRoutingActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideAllExceptRouting()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setISafetyVisible(visible: Boolean)
}
