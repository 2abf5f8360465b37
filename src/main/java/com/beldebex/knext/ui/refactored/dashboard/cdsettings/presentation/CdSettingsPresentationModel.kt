/*
 * Immutable UI model pairing the settings rows to render with whether a save is needed.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class CdSettingsPresentationModel(
    val saveRequired: Boolean,
    val items: List<CdSettingsItem>,
) : MVIUIModel {
    override fun isLoggable() = false
}
