/*
 * Defines every row type of the connected-device settings list; because the class is sealed, a
 * `when` over an item must cover each subtype, and each row carries only the value it displays.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

sealed class CdSettingsItem {
    data object TitleItem : CdSettingsItem()
    /**
     * Null is allowed here, matching the nullable isAutoRegisterNewClients in CdSettingsState.
     */
    data class AutoRegisterNewClientsItem(val isAutoRegister: Boolean?) : CdSettingsItem()
    data class GroupModeItem(val groupMode: ConnectedDeviceGroupMode) : CdSettingsItem()
    data class DisplayModeItem(val displayMode: ConnectedDeviceDisplayMode) : CdSettingsItem()
    data class SortModeItem(val sortMode: ConnectedDeviceSortMode) : CdSettingsItem()
    data class TrafficShapeItem(
        val isLoading: Boolean,
        val speedLimitState: String
    ) : CdSettingsItem()

    data object LoadingItem : CdSettingsItem()
}
