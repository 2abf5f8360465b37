/*
 * Fills a group header with the group's description and details, both looked up for the device's
 * default locale at bind time. The subtitle appears only when the details have text.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemGroupBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

import java.util.Locale

/**
 * ViewHolder for group header in the list of components
 */
class TitleHolder(
    val binding: FragmentFirmwareComponentsItemGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ComponentsWrapper.TitleGroupItem) {
        binding.tvGroupName.text = item.groupItem.group.getDescriptionByLocale(Locale.getDefault())
        // Visibility is reset on every bind. A recycled header whose previous group had a subtitle
        // therefore hides it when the new group's details are null or empty.
        item.groupItem.group.getDetailsByLocale(Locale.getDefault()).run {
            binding.tvGroupSubtitle.text = this
            binding.tvGroupSubtitle.setVisible(!isNullOrEmpty())
        }
    }

}
