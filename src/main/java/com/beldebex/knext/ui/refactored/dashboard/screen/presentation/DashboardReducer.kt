/*
 * Computes the next dashboard state from the current state and one change. Each branch builds a
 * new state with the data class copy, most often replacing a single field. Map fields are first
 * copied with toMutableMap before a key is written, so the maps in the previous state are not
 * changed. Per-device data such as interfaces, firmware info and fail-safe data is keyed by device
 * cid. Progress changes, and device updates whose cid is not in the list, return the same state
 * instance.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class DashboardReducer : MVIReducer<DashboardState, DashboardChange> {
    override fun reduce(state: DashboardState, change: DashboardChange): DashboardState {
        return when (change) {
            is DashboardChange.NetworkLoadedChange -> {
                state.copy(network = change.networkModel)
            }

            is DashboardChange.DevicesChanged -> {
                // With an empty old list nothing can be carried over, so the incoming devices keep
                // whatever status they already hold.
                if (state.devices.isNotEmpty()) {
                    change.devices.forEach { changedDevice ->
                        val sameDeviceWithNewStatus = state
                            .devices
                            .firstOrNull { d -> d.cid == changedDevice.cid }
                        // Writes onto the incoming device object. A status it already has (a check
                        // of it may have ended first) is kept; otherwise it is carried over by cid
                        // from the old list, and a device missing from the old list gets null.
                        changedDevice.lastAvailableDeviceStatus = changedDevice.lastAvailableDeviceStatus
                            ?: sameDeviceWithNewStatus?.lastAvailableDeviceStatus
                    }
                }
                // The incoming list replaces the old one whole, so order and membership come only
                // from the change, and an old device that is absent from it is dropped.
                state.copy(devices = change.devices)
            }

            is DashboardChange.DeviceChanged -> {
                // Devices are matched by cid; a device that is not in the current list gives -1.
                val index = state.devices.indexOfFirst { it.cid == change.device.cid }
                // An update for an unknown device is ignored rather than appended.
                if (index == -1) return state
                val newDevices = state.devices.toMutableList().apply {
                    set(index, change.device)
                }
                state.copy(devices = newDevices)
            }

            is DashboardChange.TrafficStatChange -> {
                // Both counters are replaced together, and no earlier rx or tx value is kept.
                state.copy(trafficState = TrafficState(change.rx, change.tx))
            }

            DashboardChange.CloseMwsAlertChanged -> {
                // No branch here sets showMwsAlert back to true.
                state.copy(showMwsAlert = false)
            }

            is DashboardChange.EventsInfoChange -> {
                // Only the count is replaced; the other fields of the events entry are kept.
                state.copy(events = state.events.copy(count = change.count))
            }

            is DashboardChange.FamilyProfilesInfoChange -> {
                // Count and visibility are set together from the change, and the rest of the entry
                // is kept.
                state.copy(familyProfiles = state.familyProfiles.copy(count = change.count, visible = change.isVisible))
            }

            is DashboardChange.UsbInfoChange -> {
                state.copy(usb = state.usb.copy(count = change.count, visible = change.isVisible))
            }

            is DashboardChange.AppsInfoChange -> {
                state.copy(apps = state.apps.copy(count = change.count))
            }

            is DashboardChange.ProgressChange -> {
                // Progress changes leave the state untouched.
                state
            }

            is DashboardChange.ConnectedDevicesChange -> {
                // Any new list also hides the search and ends the loading.
                state.copy(
                    connectedDevicesVisible = change.isVisible,
                    connectedDevices = change.connectedDevices,
                    isConnectedDevicesLoadingAtProgress = false,
                    isShowSearch = false
                )
            }

            is DashboardChange.ConnectedDevicesAdditionalModeChange -> {
                // Resets search and loading the same way as the connected-devices list branch, but
                // leaves the connectedDevices list itself as it was.
                state.copy(
                    connectedDevicesVisible = change.isVisible,
                    connectedDevicesAdditionalMode = change.connectedDevicesAdditionalMode,
                    isConnectedDevicesLoadingAtProgress = false,
                    isShowSearch = false
                )
            }

            is DashboardChange.ConnectedDevicesDisplaySettingsChange -> {
                state.copy(connectedDevicesDisplaySettings = change.displaySettings)
            }

            is DashboardChange.ConnectedDevicesFilteredChange -> {
                // The filtered result goes to cdToShow along with its query, so the full
                // connectedDevices list stays unchanged for later searches.
                state.copy(
                    currentSearchQuery = change.currentSearchQuery,
                    cdToShow = change.connectedDevices
                )
            }

            is DashboardChange.DeviceInterfaceChanged -> {
                state.copy(deviceInterfaces = state.deviceInterfaces.toMutableMap().apply {
                    // Replaces the whole interface list for this cid, and entries for other cids
                    // stay.
                    this[change.device.cid] = change.interfaceList
                })
            }

            is DashboardChange.DeviceFirmwareInfoChanged -> {
                state.copy(
                    deviceUpdateInfo = if (change.availableUpdateInfo != null) {
                        state.deviceUpdateInfo.toMutableMap().apply {
                            put(change.device.cid, change.availableUpdateInfo)
                        }
                    } else state.deviceUpdateInfo,

                    deviceReleasesInfo = if (change.releaseInfo != null) {
                        state.deviceReleasesInfo.toMutableMap().apply {
                            put(change.device.cid, change.releaseInfo)
                        }
                    } else state.deviceReleasesInfo
                )
            }

            is DashboardChange.SetDeviceForUpdate -> {
                state.copy(deviceForUpdate = change.device)
            }

            DashboardChange.ClearDeviceForUpdate -> {
                state.copy(deviceForUpdate = null)
            }

            is DashboardChange.SetCdGroupExpand -> {
                val currentCdGroupState = state.cdGroupState
                state.copy(
                    cdGroupState = currentCdGroupState.toMutableMap().apply {
                        // Toggles the stored flag for the group, and a group with no entry counts
                        // as true. For example, the first change for a new group stores false and
                        // the next one stores true.
                        put(
                            change.group,
                            !(this[change.group]
                                ?: true)
                        )
                    })
            }

            is DashboardChange.MwsMemberListChanged -> {
               // The member list is replaced whole.
               state.copy(mwsMemberList = change.mwsMemberList)
            }
            is DashboardChange.DeviceFailSafeStatusChanged -> {
                state.copy(
                    failSafeData = state.failSafeData.toMutableMap().apply {
                        // Stores the fail-safe value under the device cid, overwriting any earlier
                        // value for that cid.
                        put(change.device.cid, change.failSafe)
                    }
                )
            }
        }
    }
}
