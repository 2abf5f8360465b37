/*
 * Settings row that calls its callback when tapped and shows the current display mode as its
 * bottom text.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getStringArray
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class DisplayModeViewHolder(
        context: Context,
        private val onSelectDisplayModeClicked: () -> Unit
) : KNActionViewHolder(context) {
    /**
     * The click listener and title are set once when the holder is created, so setData only has to
     * change the bottom text.
     */
    init {
        root.setOnClickListener { onSelectDisplayModeClicked() }
        root.setNameText(R.string.cd_settings_display_mode)
    }

    fun setData(data: CdSettingsItem.DisplayModeItem) {
        // The enum ordinal indexes the string array, so the array needs one label per constant in
        // declaration order; the constant with ordinal 2 shows entry 2.
        root.setBottomInfoText(getStringArray(R.array.cd_settings_display_modes)[data.displayMode.ordinal])
    }
}
