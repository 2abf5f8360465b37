/*
 * Turns a CdSettingsState into the rows the settings screen shows, plus the saveRequired flag. The
 * title, group, display and sort rows always come first, in that order. The traffic shape row and
 * then the auto-register row are added only when the state marks them available.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class CdSettingsStateToModelMapper : StateToModelMapper<CdSettingsState, CdSettingsPresentationModel> {
    override fun mapStateToModel(state: CdSettingsState): CdSettingsPresentationModel {
        val items = mutableListOf<CdSettingsItem>(
            CdSettingsItem.TitleItem,
            CdSettingsItem.GroupModeItem(state.groupMode),
            CdSettingsItem.DisplayModeItem(state.displayMode),
            CdSettingsItem.SortModeItem(state.sortMode),
        )

        // A missing traffic shape setting still shows the row, as loading and with an empty
        // status.
        if (state.trafficShapeAvailable) {
            items.add(
                CdSettingsItem.TrafficShapeItem(
                    isLoading = state.trafficShapeSettings == null,
                    speedLimitState = state.trafficShapeSettings?.speedLimitState ?: "",
                )
            )
        }

        if (state.isAutoRegisteringAvailable) {
            items.add(CdSettingsItem.AutoRegisterNewClientsItem(state.isAutoRegisterNewClients))
        }

        // When both availability flags are false, items holds just the four fixed rows.
        return CdSettingsPresentationModel(
            saveRequired = state.saveRequired,
            items = items,
        )
    }
}
