/*
 * Holds the whole dashboard screen state as one MVIState value: network and traffic, devices with
 * String-keyed maps of interfaces, updates and releases, four FeatureItem entries,
 * connected-device lists with display settings and a loading flag, and search input. As a data
 * class it gets equals and copy, so a change is made by copying with new fields.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIState
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.show.ShowLastChangeModel
import com.beldebex.knext.models.show.mws.MwsItemModel
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.model.KeeneticFirmwareShortInfo

/**
 * Only deviceForUpdate, cdGroupState and mwsMemberList have defaults; every other field must be
 * passed when constructing. deviceForUpdate and cdGroupState are var, so they can be reassigned on
 * an existing instance without copy, which also changes its equals and hashCode.
 */
data class DashboardState(

    val network: NetworkModel,
    val trafficState: TrafficState,
    val devices: List<DeviceModel>,
    val deviceInterfaces: Map<String, InterfacesList>,
    val deviceUpdateInfo: Map<String, AvailableUpdateInfo>,
    val deviceReleasesInfo: Map<String, KeeneticFirmwareShortInfo>,
    val showMwsAlert: Boolean,

    val familyProfiles: FeatureItem,
    val apps: FeatureItem,
    val events: FeatureItem,
    val usb: FeatureItem,

    val connectedDevicesVisible: Boolean,
    val connectedDevicesDisplaySettings: ConnectedDeviceDisplaySettingsStorage.DisplaySettings,
    val connectedDevices: List<ConnectedDevice>,
    val connectedDevicesAdditionalMode: List<ConnectedDeviceInRouterAdditionalMode>,//дополнительный режим
    val isConnectedDevicesLoadingAtProgress: Boolean,
    var deviceForUpdate: DeviceModel? = null,
    var cdGroupState: Map<String, Boolean> = emptyMap(),
    val mwsMemberList: List<MwsItemModel> = emptyList(),
    val failSafeData: Map<String, ShowLastChangeModel.FailSafe>,
    val isShowSearch: Boolean,
    val currentSearchQuery: String,
    val cdToShow: List<ConnectedDevice>?,

) : MVIState
