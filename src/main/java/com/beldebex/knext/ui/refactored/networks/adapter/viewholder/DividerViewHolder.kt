/*
 * Draws a divider line whose side margins depend on the item. A full-width divider spans the whole
 * row, and an inset one uses the standard item margins.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemNetworksListDividerBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

internal data class DividerViewHolder(
    private val binding: ItemNetworksListDividerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The line's layout params are cast to MarginLayoutParams, which assumes the parent layout
     * supplies margin params.
     */
    fun bind(item: NetworksListItem.DividerItem) {
        binding.vLine.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // A full-width divider gets margins of 0. Otherwise both sides use dimension resources
            // converted to pixels by LayoutHelper.
            params.marginStart = if (item.isFullWidth) {
                0
            } else {
                LayoutHelper.getDimensionInPx(R.dimen.item_margin_start)
            }
            params.marginEnd = if (item.isFullWidth) {
                0
            } else {
                LayoutHelper.getDimensionInPx(R.dimen.item_margin_end)
            }
            // Assigning layoutParams again makes the view request a new layout, so the changed
            // margins take effect on a reused holder.
            layoutParams = params
        }
    }
}
