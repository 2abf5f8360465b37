/*
 * Models the closed set of item kinds a dashboard can hold, each subclass carrying only the values
 * its item needs. Because the class is sealed, a `when` over DashboardItem can cover every kind
 * without an else branch. Data classes give value equality, and kinds with no data are single data
 * objects.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel

sealed class DashboardItem {
    data class DeviceItem(
        val cid: String,
        val name: String,
        val firmwareVersion: String?,
        val hasFirmwareUpdate: Boolean,
        val connectionDetails: DeviceConnectionDetails,
        val isMainDevice: Boolean,
        val position: DevicePosition?,
        val device: DeviceModel,
        val isInterfaceLoaded: Boolean,
        val isCptJackSparrow: Boolean,
        val isFailSafeEnabled: Boolean? = null
    ) : DashboardItem() {
        /**
         * Computed on each read: true only when the extension reports MWS installed and active and
         * the mws status is CONTROLLER; a null mws yields false, since null never equals
         * CONTROLLER.
         */
        val isMwsController: Boolean
            get() = device.isMwsInstalledAndActive() && device.mws?.mwsStatus ==
                    ShortDeviceModel.MWS.MwsStatus.CONTROLLER
    }

    /**
     * All constructor properties, including the private map and the mutable counts and key field,
     * take part in equals and hashCode, so changing a var after creation changes equality;
     * isExpand is declared in the body, so it does not.
     */
    data class ConnectedDeviceGroupHeaderItem(
        val groupTitle: String,
        private val cdGroupCollapseState: Map<String, Boolean> = emptyMap(),
        var additionalKeyFieldForEqualityCheck: String = "",
        var cdCount2ghz: Int = 0,
        var cdCount5ghz: Int = 0,
        var cdCountLan: Int = 0,
        var cdCountMLO: Int = 0
    ) : DashboardItem() {
        // Groups are expanded unless explicitly collapsed
        val isExpand = cdGroupCollapseState[groupTitle] ?: true
    }

    data class ConnectedDeviceItem(
        val mac: String,
        val name: String,
        val deviceDetails: String,
        val connectionType: ConnectedDevice.ConnectionType,
        val deviceStatus: ConnectedDeviceStatus,
        val isActive: Boolean,
        val isRegistered: Boolean,
        val hasFixedIp: Boolean,
        val hasFamilyProfile: Boolean,
        val hasSchedule: Boolean,
        val isBlockedBySchedule: Boolean,
        val iconUrl: String?,
        val iconContentDescription: String?,
        val wifiSignalLevel: Int?,
        val hasInternetFilter: Boolean,
        val hasSpeedLimit: Boolean,
        val hasAlarm: Boolean
    ) : DashboardItem()

    data class ConnectedDeviceAdditionalModeItem(
        val mac: String,
        val name: String?,
        val isOnline: Boolean,
        val connectionType: ConnectedDevice.ConnectionType,
        val rssi: Int?
    ) : DashboardItem()

    data object ConnectedDeviceArchiveItem : DashboardItem()

    data class NetworkFeaturesItem(
        val fp: FeatureItem,
        val apps: FeatureItem,
        val events: FeatureItem,
        val usb: FeatureItem,
        val isRouterOnline: Boolean
    ) : DashboardItem()

    data class WifiSystemSettingsItem(val isClickable: Boolean): DashboardItem()

    data class TrafficItem(
        val rx: Long,
        val tx: Long
    ) : DashboardItem()

    data object MWSAlertItem : DashboardItem()

    data object DataLoadingItem : DashboardItem()

    data class CDSearchItem(val currentQuery: String) : DashboardItem()

    /**
     * textTemplateToShown holds an Android string resource id, defaulting to
     * R.string.fragment_dashboard_item_cd.
     */
    data class ConnectedDeviceSettingsItem(val cdCount: Int,
                                           val onlineCdCount: Int,
                                           val isShowLoading: Boolean,
                                           val isNeedShowSettings: Boolean,
                                           val textTemplateToShown: Int = R.string.fragment_dashboard_item_cd) : DashboardItem()

    /**
     * The device is nullable, so this item can be built without a device.
     */
    data class WeakPasswordAlertItem(val deviceWithWeakPassword: DeviceModel?) : DashboardItem()
}
