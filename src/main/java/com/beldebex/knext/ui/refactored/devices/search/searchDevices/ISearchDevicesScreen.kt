/*
 * Declares what a presenter can ask the device-search screen to do: show the found devices, show
 * or hide the no-Wi-Fi notice, hide remote adding, and move to finding, login, initial setup,
 * empty-password or start screens.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ISearchDevicesScreen: IScreen{

    /**
     * Every method here uses OneExecutionStateStrategy: a call made while no view is attached is
     * held, run once when a view attaches, and then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDevices(devices: List<DeviceManager.FoundDeviceModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goFindDevice()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goLoginToDevice(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoWifiConnect()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideNoWifiConnect()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRemoteAdd()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goInitialSetup(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startEmptyPassword(device: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAllIsOkAuthPlease()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goStartScreen()

}
