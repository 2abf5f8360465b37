/*
 * Defines the screen contract for a device's internet-connection list. Through it the presenter
 * shows the list, opens editors for an existing, DSL or USB DSL interface, opens the add-Ethernet,
 * WireGuard and proxy flows, hides the add menu and asks to confirm turning off the main
 * connection. Every method declared here overrides the interface-wide strategy with one-shot
 * execution, so none of them is replayed to a view that has already received it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import androidx.appcompat.widget.SwitchCompat

import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The AddToEndSingle default applies only to methods without their own strategy annotation; each
 * method declared below has one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IInternetScreen : IScreen {

    companion object {
        const val DEVICE_INFO = "DEVICE_INFO"
    }

    /**
     * Because this is one-shot, a view that detaches and re-attaches does not get the list again,
     * so the presenter has to call it again to repaint.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showList(interfacesList: InterfacesList, routerInAdditionalModeWithoutMws: Boolean, showScheduleMap: Map<String, ShowScheduleModel>, itemsForShown: List<InternetItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editInterface(profileFromInterface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel)

    /**
     * Picks the interface by its type and name rather than by a profile object.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editInterfaceByName(type: InternetManagerProfile.InterfaceType, ifaceName: String, deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editDslInterface(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editUsbDslInterface(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAddEthernetClicked(createVariants: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideAddMenu()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddEthernet(routerInfoContainer: RouterInfoContainer)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddWireguard(routerInfoContainer: RouterInfoContainer)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddProxy(deviceModel: DeviceModel)

    /**
     * The SwitchCompat widget itself is passed, so the view receives the same switch instance the
     * presenter was given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDisableMainConnectionDialog(interfaceName: String, switchView: SwitchCompat)

}
