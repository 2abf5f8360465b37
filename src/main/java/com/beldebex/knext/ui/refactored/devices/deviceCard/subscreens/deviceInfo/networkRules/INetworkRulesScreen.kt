/*
 * Declares the view contract for the network rules screen on top of IScreen: visibility setters
 * for each entry and its section titles, plus calls that open a screen for a DeviceModel. Moxy
 * reads the strategy annotations here to decide how each call is stored and replayed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method without its own annotation uses AddToEndSingleStrategy, so only the latest call of
 * each setter is replayed to a reattached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface INetworkRulesScreen: IScreen {

    fun setWACVisible(visible: Boolean)

    fun setIntelliQoSVisible(visible: Boolean)

    fun setKeenDnsVisible(visible: Boolean)

    fun setDnsConfigurationVisibility(visible: Boolean)

    fun setInternetSafetyVisibility(visibility: Boolean)

    fun setPortForwardingVisibility(visibility: Boolean)

    fun setFireWallVisibility(visibility: Boolean)

    fun setConnectionsVisibility(visibility: Boolean)

    fun setRoutingVisibility(visibility: Boolean)

    /**
     * The loading setter takes the same default as the other setters and is stored apart from the
     * loading calls inherited from IScreen.
     */
    fun setLoadingVisibility(visibility: Boolean)

    fun setAccessTitleVisibility(visibility: Boolean)

    fun setConnectionsAndRoutesTitleVisibility(visibility: Boolean)

    /**
     * Navigation calls override the default with OneExecutionStateStrategy, so a screen is opened
     * once and not opened again when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startNatConnections(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel)

    /**
     * The only navigation call that takes a DeviceInfoForShown alongside the device model.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPortForwardingActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFireWallActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRoutingActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWirelessAccessControlActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showKeenDnsActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showIntelliQoSActivity(deviceModel: DeviceModel)

    /**
     * Like every navigation method here, this one declares its one-shot strategy explicitly,
     * because the interface default would replay it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDnsConfigurationActivity(deviceModel: DeviceModel)

}
