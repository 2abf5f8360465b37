/*
 * Declares the commands specific to the device-search screen on top of those inherited from
 * IScreen. Every method here carries OneExecutionStateStrategy, so under Moxy each call is applied
 * once to an attached view, waits in the queue if no view is attached, and is not replayed
 * afterward.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

interface ISearchDevicesScreen: IScreen {

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun showDevices(devices: List<DeviceManager.FoundDeviceModel>)

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun goFindDevice()

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun goLoginToDevice(deviceModel: DeviceModel)

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun showNoWifiConnect()

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun hideNoWifiConnect()

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun hideRemoteAdd()

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun goInitialSetup(deviceModel: DeviceModel)

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun startEmptyPassword(device: DeviceModel)

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun showAllIsOkAuthPlease()

    @StateStrategyType(strategy = OneExecutionStateStrategy::class)
    fun goStartScreen()

    companion object {
        // A string key whose value equals its own name, kept in the companion object so callers
        // use the constant instead of retyping the text.
        const val EXTRA_ADD_FROM_NETWORKS_LIST = "EXTRA_ADD_FROM_NETWORKS_LIST"
    }
}
