/*
 * Declares the settings actions as a sealed set of MVIUIEvent values. A speed-limit pick carries a
 * traffic shape with its bits-per-second bounds, the sort, group and display pickers each carry
 * the mode currently in effect, and a close request carries nothing.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

sealed class CdSettingsEvent : MVIUIEvent {

    //region Actions

    data class SelectSpeedLimit(
        val trafficShape: TrafficShape,
        val minSpeedInBitsPerSecond: Int,
        val maxSpeedInBitsPerSecond: Int,
    ) : CdSettingsEvent()
    data class SelectSortMode(val currentMode: ConnectedDeviceSortMode) : CdSettingsEvent()
    data class SelectGroupMode(val currentMode: ConnectedDeviceGroupMode) : CdSettingsEvent()
    data class SelectDisplayMode(val currentMode: ConnectedDeviceDisplayMode) : CdSettingsEvent()
    /**
     * A data object has a single instance and no payload, so all close requests compare equal.
     */
    data object CloseScreen : CdSettingsEvent()

    //endregion

}
