/*
 * Models each row of the wifi system list as a sealed type: three data-free singletons for the
 * title and transition log rows, and one data class for a device.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter

import com.beldebex.knext.models.wifiSystem.Backhaul
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry

sealed class WifiSystemListItem {
    object CandidatesTitleItem : WifiSystemListItem()

    object DevicesTitleItem : WifiSystemListItem()

    object TransitionLogItem : WifiSystemListItem()

    data class WifiSystemDevice(
        val role: WifiSystemDeviceEntry.Role?,
        val mac: String?,
        val version: String?,
        val numberOfClients: Int?,
        val cid: String?,
        val ip: String?,
        val backhaul: Backhaul?,
        val statusChecked: Boolean,
        val visibleName: String,
    ) : WifiSystemListItem() {
        companion object {
            /**
             * Copies the nine entry fields one to one, so the list holds data class values that
             * the diff callback can compare field by field.
             */
            fun getFromEntry(entry: WifiSystemDeviceEntry) = WifiSystemDevice(
                entry.role,
                entry.mac,
                entry.version,
                entry.numberOfClients,
                entry.cid,
                entry.ip,
                entry.backhaul,
                entry.statusChecked,
                entry.visibleName,
            )
        }
    }
}
