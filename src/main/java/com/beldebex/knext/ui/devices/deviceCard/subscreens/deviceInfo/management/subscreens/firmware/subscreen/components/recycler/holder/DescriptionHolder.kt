/*
 * Shows one free-text description entry in the components list. Each bind overwrites the text, so
 * a recycled holder keeps no stale content.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemDescriptionBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

class DescriptionHolder(val binding: FragmentFirmwareComponentsItemDescriptionBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ComponentsWrapper.DescriptionItem) {
        binding.tvDescription.text = item.description
    }
}
