/*
 * Settings row that calls its callback when tapped and shows the current sort mode as its bottom
 * text.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getStringArray
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class SortModeViewHolder(
        context: Context,
        private val onSelectSortModeClicked: () -> Unit
) : KNActionViewHolder(context) {
    /**
     * Setup that is the same for every bind happens once here, and setData only updates the label.
     */
    init {
        root.setOnClickListener { onSelectSortModeClicked() }
        root.setNameText(R.string.cd_settings_sort_mode)
    }

    fun setData(data: CdSettingsItem.SortModeItem) {
        // The sort mode's ordinal selects the label, so the array needs at least as many entries
        // as the enum has constants.
        root.setBottomInfoText(getStringArray(R.array.cd_settings_sort_modes)[data.sortMode.ordinal])
    }
}
