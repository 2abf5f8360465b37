/*
 * Draws a section header row in the internet list: setData sets the title, shows or hides the add
 * icon from isAllowAdding, and makes the icon report the header's type through onAddClick.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemInternetHeaderBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class InternetHeaderViewHolder(
    private val binding: ItemInternetHeaderBinding,
    private val onAddClick: (type: InternetHeaderType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(headerItem: InternetItem.HeaderItem) {
        // Set on every bind, so a recycled holder does not keep the previous header's add state.
        binding.ivAdd.setVisible(headerItem.isAllowAdding)
        binding.ivAdd.setOnClickListener {
            onAddClick.invoke(headerItem.type)
        }
        binding.tvTitle.text = headerItem.title
    }
}
