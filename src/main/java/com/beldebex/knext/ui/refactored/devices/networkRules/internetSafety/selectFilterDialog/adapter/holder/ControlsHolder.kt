/*
 * RecyclerView row for the controls view; its only behaviour is passing settings-button taps to
 * the constructor callback.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectControlsBinding

class ControlsHolder(
    val binding: FragmentContentFilterSelectControlsBinding,
    private val onSettingsCLickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Wired once at creation, since the callback needs no item data.
        binding.btnSettings.setOnClickListener { onSettingsCLickListener() }
    }
}
