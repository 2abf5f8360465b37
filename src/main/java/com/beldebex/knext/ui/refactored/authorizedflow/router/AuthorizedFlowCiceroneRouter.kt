/*
 * Implements AuthorizedFlowRouter on a Cicerone Router, turning each navigation request into a
 * Screens entry. Most methods push one screen with navigateTo, which stacks it over the current
 * one. openNetworksList, openNetworksListAndShowProfile, openDashboard,
 * openSelectDeviceForTorrentScreen and openTorrentScreen instead call newRootScreen to clear the
 * stack, then push any further screens in order. goBack pops within this flow through exit on the
 * local router, while exit hands the call to the MainRouter.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.router

import android.net.Uri
import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import ru.terrakok.cicerone.Router

class AuthorizedFlowCiceroneRouter(
    private val mainRouter: MainRouter,
    private val router: Router
) : AuthorizedFlowRouter {

    /**
     * Pushes Dashboard over whatever stack exists, unlike openDashboard, which rebuilds the stack
     * first.
     */
    override fun navigateToDashboard() {
        router.navigateTo(Screens.AuthorizedFlow.DashboardScreen)
    }

    override fun openDashboard() {
        /*
        Сетап стека экранов не в одном месте не идеален, но здесь очевиден и понятен
        Сетап из NetworkList:
            Networks
            -> Dashboard
         */
        router.newRootScreen(Screens.AuthorizedFlow.NetworksScreen())
        // Pushed after the new root so that Back from Dashboard returns to the networks list.
        router.navigateTo(Screens.AuthorizedFlow.DashboardScreen)
    }

    override fun openNetworksList() {
        router.newRootScreen(Screens.AuthorizedFlow.NetworksScreen())
    }

    override fun openNetworksListAndShowProfile() {
        // Sets the same root as openNetworksList, differing only in the true argument passed to
        // NetworksScreen.
        router.newRootScreen(Screens.AuthorizedFlow.NetworksScreen(true))
    }

    override fun openTestPage() {
        router.navigateTo(Screens.TestPageScreen)
    }

    override fun openBrowser(url: String, keyCloakCountry: String) {
        router.navigateTo(Screens.InAppBrowser(url, keyCloakCountry))
    }

    override fun openStatsScreen(networkUid: String) {
        router.navigateTo(Screens.AuthorizedFlow.StatsScreen(networkUid))
    }

    override fun openWifiSystemSettings() {
        router.navigateTo(Screens.AuthorizedFlow.WifiSystemSettingsActivity)
    }

    override fun openFamilyProfiles() {
        router.navigateTo(Screens.AuthorizedFlow.FamilyProfilesScreen)
    }

    override fun openApps() {
        router.navigateTo(Screens.AuthorizedFlow.AppsScreen)
    }

    override fun openEvents(networkUid: String) {
        router.navigateTo(Screens.AuthorizedFlow.EventsScreen(networkUid))
    }

    override fun openNotificationSettings() {
        router.navigateTo(Screens.AuthorizedFlow.NotificationsSettingsScreen())
    }

    override fun openUsb(networkUid: String) {
        router.navigateTo(Screens.AuthorizedFlow.UsbScreen(networkUid))
    }

    override fun openConnectedDeviceCard(connectedDevice: ConnectedDevice) {
        router.navigateTo(Screens.AuthorizedFlow.ConnectedDeviceCardScreen(connectedDevice))
    }

    override fun openRouterCard(deviceModel: DeviceModel) {
        router.navigateTo(Screens.AuthorizedFlow.KeeneticScreen(deviceModel))
    }

    override fun openWrongPeerKey(deviceModel: DeviceModel) {
        router.navigateTo(Screens.AuthorizedFlow.WrongPeerKeyScreen(deviceModel))
    }

    override fun openWrongLoginOrPassword(deviceModel: DeviceModel) {
        router.navigateTo(Screens.AuthorizedFlow.WrongLoginOrPasswordScreen(deviceModel))
    }

    override fun openAddKeenetic() {
        router.navigateTo(Screens.AddKeeneticActivity)
    }

    override fun goBack() {
        // Cicerone exit removes the current screen from this flow's stack and returns to the
        // previous one.
        router.exit()
    }

    override fun exit() {
        // Delegates to the MainRouter's exit rather than this flow's router, so it acts on the
        // outer navigation level.
        mainRouter.exit()
    }

    override fun openSelectDeviceForTorrentScreen(torrentData: Uri) {
        // Replaces the whole stack, so the device selection screen becomes the only screen of the
        // flow.
        router.newRootScreen(Screens.AuthorizedFlow.SelectDeviceForTorrentScreen(torrentData))
    }

    override fun openTorrentScreen(deviceModel: DeviceModel, torrentData: Uri) {
        // Стек: Networks -> Dashboard -> Apps -> TorrentsLists
        router.newRootScreen(Screens.AuthorizedFlow.NetworksScreen())
        router.navigateTo(Screens.AuthorizedFlow.DashboardScreen)
        router.navigateTo(Screens.AuthorizedFlow.AppsScreen)
        // Carries both the chosen device and the torrent Uri to the list screen, which sits on top
        // of the rebuilt stack.
        router.navigateTo(Screens.AuthorizedFlow.TorrentsListsScreen(
            deviceModel = deviceModel,
            torrentData = torrentData
        ))
    }

    override fun openNetworkSettings(networkUid: String) {
        router.navigateTo(Screens.AuthorizedFlow.NetworkSettingsScreen(networkUid))
    }

    override fun openWarranty() {
        router.navigateTo(Screens.AuthorizedFlow.WarrantyScreen)
    }

    override fun openTelegramSettings() {
        router.navigateTo(Screens.AuthorizedFlow.TelegramScreen)
    }

    override fun openTechnicalSupport() {
        router.navigateTo(Screens.AuthorizedFlow.TechnicalSupportScreen)
    }

    override fun openConnectedDevicesArchiveList() {
        router.navigateTo(Screens.AuthorizedFlow.ConnectedDevicesArchiveList())
    }

    override fun openEulaConfirm(title: String, text: String, confirmListener: () -> Unit) {
        // The confirm callback is handed to the screen object; the router never calls it itself.
        router.navigateTo(Screens.AuthorizedFlow.EulaScreen(title, text, confirmListener))
    }

    override fun openDpnConfirm(title: String, text: String, confirmListener: () -> Unit) {
        router.navigateTo(Screens.AuthorizedFlow.DpnScreen(title, text, confirmListener))
    }
}
