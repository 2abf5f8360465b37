/*
 * Settings row that calls its callback when tapped and shows the current group mode as its bottom
 * text.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getStringArray
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class GroupModeViewHolder(
        context: Context,
        private val onSelectGroupModeClicked: () -> Unit
) : KNActionViewHolder(context) {
    /**
     * The listener and title never change, so they are set here once instead of on each bind.
     */
    init {
        root.setOnClickListener { onSelectGroupModeClicked() }
        root.setNameText(R.string.cd_settings_group_mode)
    }

    fun setData(data: CdSettingsItem.GroupModeItem) {
        // The label comes from the string array at the group mode's ordinal, so a constant with
        // ordinal 1 shows the array's entry 1.
        root.setBottomInfoText(getStringArray(R.array.cd_settings_group_modes)[data.groupMode.ordinal])
    }
}
