/*
 * Holds the controls row of the filter list; it shows no item data and only relays settings-button
 * taps.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectControlsBinding

class ControlsHolder(
    val binding: FragmentContentFilterSelectControlsBinding,
    private val onSettingsCLickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Wired once at creation, so a recycled holder keeps the same callback and needs no bind
        // step.
        binding.btnSettings.setOnClickListener { onSettingsCLickListener() }
    }
}
