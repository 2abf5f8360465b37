/*
 * Implements DashboardRouter by forwarding every call, with its arguments unchanged, to the
 * AuthorizedFlowRouter given in the constructor. It keeps no state, so calls can come in any
 * order. Which screen opens, and what repeated calls do, is up to the flow router. A few methods
 * map onto flow router methods with different names.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.router

import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter

class DashboardCiceroneRouter(private val authorizedFlowRouter: AuthorizedFlowRouter): DashboardRouter {

    /**
     * The flow router's method has the plural name openNetworksList.
     */
    override fun openNetworkList() {
        authorizedFlowRouter.openNetworksList()
    }

    override fun openStatsScreen(networkUid: String) {
        authorizedFlowRouter.openStatsScreen(networkUid)
    }

    override fun openWifiSystemSettings() {
        authorizedFlowRouter.openWifiSystemSettings()
    }

    override fun openFamilyProfiles() {
        authorizedFlowRouter.openFamilyProfiles()
    }

    override fun openApps() {
        authorizedFlowRouter.openApps()
    }

    override fun openEvents(networkUid: String) {
        authorizedFlowRouter.openEvents(networkUid)
    }

    override fun openUsb(networkUid: String) {
        authorizedFlowRouter.openUsb(networkUid)
    }

    override fun openConnectedDeviceCard(connectedDevice: ConnectedDevice) {
        authorizedFlowRouter.openConnectedDeviceCard(connectedDevice)
    }

    /**
     * The Keenetic card opens through the flow router's openRouterCard.
     */
    override fun openKeeneticCard(deviceModel: DeviceModel) {
        authorizedFlowRouter.openRouterCard(deviceModel)
    }

    override fun openWrongPeerKey(deviceModel: DeviceModel) {
        authorizedFlowRouter.openWrongPeerKey(deviceModel)
    }

    override fun openWrongLoginOrPassword(deviceModel: DeviceModel) {
        authorizedFlowRouter.openWrongLoginOrPassword(deviceModel)
    }

    /**
     * Leaving the dashboard is a plain back step on the flow router, not a separate exit route.
     */
    override fun exit() {
        authorizedFlowRouter.goBack()
    }

    override fun openConnectedDevicesArchiveList() {
        authorizedFlowRouter.openConnectedDevicesArchiveList()
    }

    /**
     * The confirm listener is passed on as is, and whether and when it runs is up to the flow
     * router.
     */
    override fun openEulaConfirm(title: String, text: String, confirmListener: () -> Unit) {
        authorizedFlowRouter.openEulaConfirm(title, text, confirmListener)
    }

    override fun openDpnConfirm(title: String, text: String, confirmListener: () -> Unit) {
        authorizedFlowRouter.openDpnConfirm(title, text, confirmListener)
    }

    override fun openNetworkSettings(networkUid: String) {
        authorizedFlowRouter.openNetworkSettings(networkUid)
    }
}
