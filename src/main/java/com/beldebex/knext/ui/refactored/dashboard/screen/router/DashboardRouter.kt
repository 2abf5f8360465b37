/*
 * Declares the navigation actions the dashboard can request; DashboardCiceroneRouter carries out
 * each one by delegating to the authorized flow router.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.router

import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel

interface DashboardRouter {
    fun openNetworkList()
    /**
     * Screens tied to one network take that network's UID as a string.
     */
    fun openStatsScreen(networkUid: String)
    fun openWifiSystemSettings()
    fun openFamilyProfiles()
    fun openApps()
    fun openEvents(networkUid: String)
    fun openUsb(networkUid: String)
    fun openConnectedDeviceCard(connectedDevice: ConnectedDevice)
    fun openKeeneticCard(deviceModel: DeviceModel)
    fun openWrongPeerKey(deviceModel: DeviceModel)
    fun openWrongLoginOrPassword(deviceModel: DeviceModel)
    fun openConnectedDevicesArchiveList()
    fun openNetworkSettings(networkUid: String)
    fun exit()

    /**
     * The listener takes no arguments and returns nothing, so confirming passes no data back.
     */
    fun openEulaConfirm(title: String, text: String, confirmListener: () -> Unit)
    fun openDpnConfirm(title: String, text: String, confirmListener: () -> Unit)
}
