/*
 * Shows a hide-inactive flag in a switch and reports user taps through the callback.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemCdSettingsHideInactiveBinding
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class HideInactiveViewHolder(
    private val binding: ItemCdSettingsHideInactiveBinding,
    private val onHideInactiveClicked: (Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.swHideInactive.setOnClickListener {
            // The click has already toggled the switch, so isChecked is the new value.
            onHideInactiveClicked(binding.swHideInactive.isChecked)
        }
    }

    fun setData(data: CdSettingsItem.HideInactiveDevicesItem) {
        // Setting this in code fires no click listener, so binding never calls the callback.
        binding.swHideInactive.isChecked = data.hideInactive
    }
}
