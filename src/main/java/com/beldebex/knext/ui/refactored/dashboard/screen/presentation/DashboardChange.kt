/*
 * Defines the closed set of state-change messages for the dashboard's MVI flow. Each subclass
 * carries the payload for one slice of dashboard state, such as devices, connected-device lists,
 * counters, traffic, firmware info or display settings. Payload-free events are singleton objects.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange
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
 * Because the class is sealed, a `when` over DashboardChange can cover every subclass without an
 * else branch, so adding a subclass makes such exhaustive `when` expressions fail to compile until
 * the new case is handled.
 */
sealed class DashboardChange : MVIStateChange{
    data class ProgressChange(val showProgress : Boolean) : DashboardChange()
    data class DevicesChanged(val devices : List<DeviceModel>) : DashboardChange()
    data class DeviceChanged(val device : DeviceModel) : DashboardChange()
    data class DeviceInterfaceChanged(val device : DeviceModel, val interfaceList: InterfacesList) :
        DashboardChange()
    data class SetCdGroupExpand(val group : String) : DashboardChange()

    /**
     * Unlike the other device lists, connectedDevices here is nullable, so consumers must handle
     * null alongside the search query that produced the result.
     */
    data class ConnectedDevicesFilteredChange(
        val currentSearchQuery: String,
        val connectedDevices: List<ConnectedDevice>?
    ): DashboardChange()
    /**
     * Visibility travels with the list, so one change can hide the section while still supplying
     * data, e.g. isVisible=false with a non-empty list.
     */
    data class ConnectedDevicesChange(
        val isVisible: Boolean,
        val connectedDevices: List<ConnectedDevice>
    ): DashboardChange()
    data class ConnectedDevicesAdditionalModeChange(
        val isVisible: Boolean,
        val connectedDevicesAdditionalMode: List<ConnectedDeviceInRouterAdditionalMode>
    ): DashboardChange()
    data class FamilyProfilesInfoChange(
        val isVisible: Boolean,
        val count: Int
    ): DashboardChange()
    data class AppsInfoChange(
        val count: Int
    ): DashboardChange()
    data class EventsInfoChange(
        val count: Int
    ): DashboardChange()
    data class UsbInfoChange(
        val isVisible: Boolean,
        val count: Int
    ): DashboardChange()
    /**
     * Long fields hold byte-scale counters that could exceed Int's range of about 2.1 billion.
     */
    data class TrafficStatChange(
        val rx: Long,
        val tx: Long
    ): DashboardChange()

    /**
     * As an object it has a single instance and no payload; two emissions are equal and
     * indistinguishable.
     */
    object CloseMwsAlertChanged : DashboardChange()
    /**
     * Both info fields default to null, so a change can carry only the update info, only the
     * release info, or neither.
     */
    data class DeviceFirmwareInfoChanged(
        val device: DeviceModel,
        val availableUpdateInfo: AvailableUpdateInfo? = null,
        val releaseInfo: KeeneticFirmwareShortInfo? = null
    ) : DashboardChange()
    data class DeviceFailSafeStatusChanged(
        val device: DeviceModel,
        val failSafe: ShowLastChangeModel.FailSafe
    ) : DashboardChange()

    data class SetDeviceForUpdate(val device: DeviceModel) : DashboardChange()
    /**
     * Payload-free counterpart to SetDeviceForUpdate.
     */
    object ClearDeviceForUpdate : DashboardChange()

    data class NetworkLoadedChange(val networkModel: NetworkModel) : DashboardChange()
    data class MwsMemberListChanged(val mwsMemberList: List<MwsItemModel>) : DashboardChange()

    data class ConnectedDevicesDisplaySettingsChange(
        val displaySettings: ConnectedDeviceDisplaySettingsStorage.DisplaySettings
    ) : DashboardChange()
}
