/*
 * Defines a closed set of immutable state changes, each holding one new value: traffic-shape
 * availability, the save-required flag, the traffic-shape settings, the sort, group and display
 * modes, and the auto-register flag. Because the class is sealed, a when over these changes can be
 * exhaustive, so a new subclass must be handled wherever such matching is done.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.model.TrafficShapeSettings
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

sealed class CdSettingsChange : MVIStateChange {

    //region States

    data class TrafficShapeAvailable(val isAvailable: Boolean) : CdSettingsChange()
    data class TrafficShapeSaveRequiredChanged(val saveRequired: Boolean) : CdSettingsChange()
    /**
     * Holds the whole settings value, not just the single field that changed.
     */
    data class TrafficShapeChanged(
        val trafficShapeSettings: TrafficShapeSettings,
    ) : CdSettingsChange()

    data class SortModeChanged(val sortMode: ConnectedDeviceSortMode) : CdSettingsChange()
    data class GroupModeChanged(val groupMode: ConnectedDeviceGroupMode) : CdSettingsChange()
    data class DisplayModeChanged(val displayMode: ConnectedDeviceDisplayMode) : CdSettingsChange()
    data class AutoRegisterNewClientsChanged(val isAutoRegisterNewClients: Boolean) : CdSettingsChange()

    //endregion

}
