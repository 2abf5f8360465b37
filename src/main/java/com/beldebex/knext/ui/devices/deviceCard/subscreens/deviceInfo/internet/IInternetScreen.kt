/*
 * Declares the calls a presenter can make on the internet-connections part of a device card. It
 * covers drawing the interface list, opening an editor for an interface, a DSL link or a USB DSL
 * link, showing and hiding the add menu, starting the Ethernet or WireGuard add flows, and asking
 * to confirm disabling the main connection. Calls reach the view through a Moxy view state that
 * queues each one by its strategy annotation.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet

import android.widget.Switch

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

/**
 * Interface-wide default: with AddToEndSingleStrategy a newer command with the same tag replaces
 * the queued one and is replayed on reattach. Every method declared below overrides it with its
 * own annotation.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IInternetScreen : IScreen {

    /**
     * showList is one-shot, so a view that attaches after delivery gets no list until the
     * presenter calls showList again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showList(
            interfacesList: InterfacesList,
            routerInAdditionalModeWithoutMws: Boolean,
            showScheduleMap: Map<String, ShowScheduleModel>,
            itemsForShown: List<InternetItem>
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editInterface(profileFromInterface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editInterfaceByName(type: InternetManagerProfile.InterfaceType, ifaceName: String, deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editDslInterface(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editUsbDslInterface(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onAddEthernetClicked(createVariants: List<String>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideAddMenu()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openAddEthernet(routerInfoContainer: RouterInfoContainer)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openAddWireguard(routerInfoContainer: RouterInfoContainer)

    /**
     * The toggle's Switch widget travels with the call and is held by the queued command until a
     * view receives it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showConfirmDisableMainConnectionDialog(interfaceName: String, toggleSwitch: Switch)

    companion object {
        const val DEVICE_INFO = "DEVICE_INFO"
    }
}
