/*
 * Holds the full settings screen state, which CdSettingsReducer updates one field at a time. The
 * traffic-shape settings and the auto-register flag are nullable, so either may be absent.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIState
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.model.TrafficShapeSettings
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

/**
 * No change in CdSettingsReducer sets isAutoRegisteringAvailable, so it keeps the value the state
 * was constructed with.
 */
data class CdSettingsState(
    val saveRequired: Boolean,
    val groupMode: ConnectedDeviceGroupMode,
    val displayMode: ConnectedDeviceDisplayMode,
    val sortMode: ConnectedDeviceSortMode,
    val trafficShapeAvailable: Boolean,
    val trafficShapeSettings: TrafficShapeSettings?,
    val isAutoRegisterNewClients: Boolean?,
    val isAutoRegisteringAvailable: Boolean,
) : MVIState
