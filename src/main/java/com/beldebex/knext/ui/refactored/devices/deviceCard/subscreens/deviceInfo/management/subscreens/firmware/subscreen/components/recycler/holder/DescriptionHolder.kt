/*
 * Shows a plain description row: bindData copies the wrapper's description text straight into the
 * root view, with no formatting or locale lookup.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemDescriptionBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

/**
 * Holder item with name
 */
class DescriptionHolder(
        val binding: FragmentFirmwareComponentsItemDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * method for setting data
     */
    fun bindData(item: ComponentsWrapper.DescriptionItem) {
        binding.root.text = item.description
    }
}
