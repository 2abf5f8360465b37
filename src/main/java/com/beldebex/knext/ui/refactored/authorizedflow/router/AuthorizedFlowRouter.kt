/*
 * Declares the navigation operations available inside the authorized flow, so presentation code
 * such as AuthorizedFlowViewModel depends on this contract rather than on Cicerone. Methods take
 * only the data a target screen needs, such as a network uid, a DeviceModel, a ConnectedDevice or
 * a torrent Uri, and return nothing. goBack and exit are separate operations, which the Cicerone
 * implementation maps to the flow router and the main router respectively.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.router

import android.net.Uri
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel

interface AuthorizedFlowRouter {
    fun navigateToDashboard()
    fun openNetworksList()
    fun openNetworksListAndShowProfile()
    fun openDashboard()
    fun openTestPage()
    fun openBrowser(url: String, keyCloakCountry: String)
    fun openStatsScreen(networkUid: String)
    fun openWifiSystemSettings()
    fun openFamilyProfiles()
    fun openApps()
    fun openEvents(networkUid: String)
    fun openNotificationSettings()
    fun openUsb(networkUid: String)
    fun openConnectedDeviceCard(connectedDevice: ConnectedDevice)
    fun openRouterCard(deviceModel: DeviceModel)
    fun openWrongPeerKey(deviceModel: DeviceModel)
    fun openWrongLoginOrPassword(deviceModel: DeviceModel)
    fun openAddKeenetic()
    fun goBack()
    fun exit()
    fun openSelectDeviceForTorrentScreen(torrentData: Uri)
    fun openTorrentScreen(deviceModel: DeviceModel, torrentData: Uri)
    fun openNetworkSettings(networkUid: String)
    fun openWarranty()
    fun openTelegramSettings()
    fun openTechnicalSupport()
    fun openConnectedDevicesArchiveList()
    fun openEulaConfirm(title: String, text: String, confirmListener: () -> Unit)
    fun openDpnConfirm(title: String, text: String, confirmListener: () -> Unit)
}
