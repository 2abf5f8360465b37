/*
 * Binds a description row of the IntelliQoS list. bindData writes the item's description into the
 * row's text view, which replaces any text left from an earlier item when the row is recycled.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentGlobalItemDescriptionBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

/**
 * An explanatory text of the IntelliQoS list.
 */
class DescriptionHolder(
    private val binding: FragmentGlobalItemDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: IntelliQoSWrapper.DescriptionItem) {
        binding.textView.text = item.description
    }
}
