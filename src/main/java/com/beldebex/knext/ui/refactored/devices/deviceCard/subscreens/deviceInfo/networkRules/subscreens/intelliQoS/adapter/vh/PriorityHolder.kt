/*
 * Shows one priority row in a RecyclerView: it puts a group name and priority level into the row's
 * view and reports taps on the row's end icon to the adapter by position.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentIntelliQosItemPriorityBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

class PriorityHolder(
    private val binding: FragmentIntelliQosItemPriorityBinding,
    private val onInfoClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // adapterPosition is read when the tap happens, not when the row is bound, so the index
        // reported stays correct after items move. It can be NO_POSITION (-1) if the holder is no
        // longer bound.
        binding.priorityItem.setEndIconOnClickListener { onInfoClick(adapterPosition) }
    }

    fun bindData(item: IntelliQoSWrapper.PriorityItem) {
        binding.priorityItem.apply {
            setNameText(item.groupName)
            setBottomInfoText(item.priorityLevel)
        }
    }
}
