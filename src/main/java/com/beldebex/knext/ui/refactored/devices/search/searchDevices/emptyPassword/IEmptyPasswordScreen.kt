/*
 * Declares a Moxy view contract that a presenter calls and IEmptyPasswordScreen$$State queues and
 * forwards to the screen. Each method declared here overrides the interface-level strategy so that
 * it runs once.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IEmptyPasswordScreen : IScreen {
    /**
     * OneExecution keeps a call queued only until an attached view has run it, so navigation is
     * not repeated on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeviceNetwork(networkId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHaveInternetNoAccAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogIn()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToActivityWhatStartsAdding()

    companion object {
        const val EXTRA_ADD_FROM_NETWORKS_LIST = "EXTRA_ADD_FROM_NETWORKS_LIST"
    }
}
