/*
 * Binds a section header: it sets the title and shows the add button according to isAllowAdding.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemInternetHeaderBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class InternetHeaderViewHolder(
    private val binding: ItemInternetHeaderBinding,
    private val onAddClick: (type: InternetHeaderType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(headerItem: InternetItem.HeaderItem) {
        with(binding) {
            ivAdd.apply {
                setVisible(headerItem.isAllowAdding)
                // The listener is set again on every bind, so a recycled holder reports the type
                // of the header it is bound to now.
                setOnClickListener { onAddClick(headerItem.type) }
            }
            tvTitle.text = headerItem.title
        }
    }
}
