/*
 * Supplies the device header with text and status derived from the router's current connection.
 * Raw strings, firmware and mode info are set directly. interfacesList must first be supplied
 * through addInterfacesListData, because most getters read it and it is lateinit. Each network
 * getter asks the connections provider for the current connection anew on every read, so results
 * track the latest interface data.
 */
package com.beldebex.knext.models.connectionsInterface

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.userAccount.device.DeviceType
import java.io.Serializable

class DeviceInfoForShown: Serializable, IDeviceHeaderInfo {

    var modelString: String? = null
    var versionString: String? = null
    var uptimeString: String? = null
    var cpuString: String? = null
    var memString: String? = null
    var serviceTagString: String? = null

    var routerModeInfo: RouterModeInfo? = null
    var isFailSafeEnabled: Boolean = false

    var firmwareCurrentInfo: FirmwareCurrentInfo? = null

    var deviceInfo: DeviceInfo? = null
    lateinit var interfacesList: InterfacesList

    /**
     * Taken from the application's dependency graph when each instance is created.
     */
    private val activeConnectionsProvider: IConnectionsProvider = KNextApplication.dependencyGraph.iConnectionsProvider

    /**
     * The first call stores the given list, and later calls merge into that same instance, so
     * existing references to interfacesList stay current.
     */
    fun addInterfacesListData(interfacesList: InterfacesList) {
        if (!this::interfacesList.isInitialized) {
            this.interfacesList = interfacesList
        } else {
            this.interfacesList.updateFrom(interfacesList)
        }

    }

    /**
     * Throws if called before addInterfacesListData, because interfacesList is lateinit.
     */
    override fun haveInfo(): Boolean = activeConnectionsProvider.getCurrentConnection(interfacesList) != null

    override val networkStatus: Int get() {
        val oneInterface = activeConnectionsProvider.getCurrentConnection(interfacesList)

        return if (oneInterface != null) {
            val state = oneInterface.getInterfaceState()

            // Falls back to the red circle when there is no connection or the interface has no
            // state.
            state?.statusDrawableResId ?: R.drawable.red_circle
        } else {
            R.drawable.red_circle
        }
    }

    /**
     * Throws if versionString has not been set.
     */
    override val firmwareVersion: String get() = versionString!!

    override val networkName: String get() {
        val connection = activeConnectionsProvider.getCurrentConnection(interfacesList)
        if (connection == null) return ""

        // Clears the type on the returned interface object itself, so the change stays on that
        // object after this getter returns.
        if ("Bridge" == connection.type) {
            connection.type = ""
        }

        val deviceModel = interfacesList.deviceModel
        // Extenders, repeaters and adapters show the SSID of their bridged wireless uplink, and an
        // AP shows no name.
        return when (deviceModel.deviceType) {
            DeviceType.EXTENDER,
            DeviceType.REPEATER,
            DeviceType.ADAPTER -> {
                getClientSsid(connection)
            }
            DeviceType.AP -> {
                ""
            }
            else -> {
                DisplayStringHelper.getConnectionName(connection, interfacesList)
            }
        }
    }

    /**
     * Returns the SSID of the first bridged interface that is connected ("yes" in any case) and of
     * WISP type, or "" when there is none.
     */
    private fun getClientSsid(iFace: OneInterface?): String {
        if (iFace?.bridgeList == null) return ""
        iFace.bridgeList!!.forEach {
            val bridgedIface = interfacesList.getInterfaceByName(it)
            if (bridgedIface.connected != null
                    && bridgedIface.connected.equals("yes", ignoreCase = true)
                    && bridgedIface.interfaceType == InternetManagerProfile.InterfaceType.WISP) {
                return bridgedIface.ssid ?: ""
            }
        }
        return ""
    }

    override val networkId: String get() {
        val connection = activeConnectionsProvider.getCurrentConnection(interfacesList)

        return connection?.interfaceName ?: ""
    }

    override val networkAddress: String get() {
        val connection = activeConnectionsProvider.getCurrentConnection(interfacesList)

        if (connection != null) {
            var address = connection.address
            // For CdcEthernet connections, a non-empty wwanAddress replaces the plain address.
            if ("CdcEthernet".equals(connection.type, ignoreCase = true)) {
                val wwanAddress = connection.wwanAddress
                if (wwanAddress != null && wwanAddress.isNotEmpty()) {
                    address = wwanAddress
                }
            }
            return address ?: ""
        }
        return ""
    }

    /**
     * Reports false when no firmware info has been set.
     */
    override fun haveNdmUpdate() = firmwareCurrentInfo?.canUpdate() ?: false
    override val isShowFailSafe: Boolean get() = isFailSafeEnabled
}
