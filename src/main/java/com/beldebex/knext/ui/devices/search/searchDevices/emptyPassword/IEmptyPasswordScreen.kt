/*
 * Declares the empty-password screen's view methods and the Moxy strategy each one uses in the
 * generated state class. Methods without an annotation of their own take the interface-level
 * AddToEndSingleStrategy, while each method declared here is marked one-shot.
 */
package com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * Default strategy for any method not annotated below; each command class in the state class
 * copies the strategy of its method.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IEmptyPasswordScreen : IScreen {

    companion object {
        const val EXTRA_ADD_FROM_NETWORKS_LIST = "EXTRA_ADD_FROM_NETWORKS_LIST"
    }

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPasswordsMismatch()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showHaveInternetNoAccAlert()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startLogIn()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun returnToActivityWhatStartsAdding()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDeviceNetwork(networkId: String)
}
