/*
 * Fills a group header row. It reads the group's title and details through locale-aware getters
 * and writes them into the root view, using empty text when no translation comes back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemGroupBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

import java.util.Locale

/**
 * Holder element with a group header
 */
class TitleHolder(
        val binding: FragmentFirmwareComponentsItemGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * method for setting data
     */
    fun bindData(item: ComponentsWrapper.TitleGroupItem) {
        binding.root.apply {
            item.groupItem.group.run {
                // The locale is read on every bind, so rebinding after a locale change picks up
                // the new language.
                val currentLocale = Locale.getDefault()
                setTitle(getDescriptionByLocale(currentLocale).orEmpty())
                setDescription(getDetailsByLocale(currentLocale).orEmpty())
            }
        }
    }
}
