/*
 * Applies each CdSettingsChange to a CdSettingsState by copying the state with exactly one field
 * replaced, leaving every other field unchanged.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class CdSettingsReducer : MVIReducer<CdSettingsState, CdSettingsChange> {
    /**
     * This `when` is an expression with no else branch, so it must stay exhaustive. Adding a
     * change subtype will not compile until it is handled here. For example, SortModeChanged only
     * swaps sortMode, while saveRequired changes only through TrafficShapeSaveRequiredChanged.
     */
    override fun reduce(
        state: CdSettingsState,
        change: CdSettingsChange,
    ): CdSettingsState =
        when (change) {
            is CdSettingsChange.GroupModeChanged -> state.copy(groupMode = change.groupMode)
            is CdSettingsChange.DisplayModeChanged -> state.copy(displayMode = change.displayMode)
            is CdSettingsChange.SortModeChanged -> state.copy(sortMode = change.sortMode)
            is CdSettingsChange.TrafficShapeAvailable -> state.copy(trafficShapeAvailable = change.isAvailable)
            is CdSettingsChange.TrafficShapeChanged -> state.copy(trafficShapeSettings = change.trafficShapeSettings)
            is CdSettingsChange.TrafficShapeSaveRequiredChanged -> state.copy(saveRequired = change.saveRequired)
            is CdSettingsChange.AutoRegisterNewClientsChanged -> state.copy(isAutoRegisterNewClients = change.isAutoRegisterNewClients)
        }
}
