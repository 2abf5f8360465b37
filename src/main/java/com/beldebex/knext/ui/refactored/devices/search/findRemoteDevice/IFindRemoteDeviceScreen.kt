/*
 * View contract for the remote-device search screen: commands are by default kept and replayed one
 * per kind, while the three below are each delivered once.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFindRemoteDeviceScreen : IScreen {
    companion object {
        const val RQ_LOGIN = 0
    }

    /**
     * One-shot, so opening a screen or an alert is not repeated when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openConnectDeviceScreen(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAlertEmptyPassword()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDeviceNotFound()
}
