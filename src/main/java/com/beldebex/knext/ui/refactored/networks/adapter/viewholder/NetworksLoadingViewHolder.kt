/*
 * Binds the loading row, capping the root view's height at the item's maxHeight when one is given.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.databinding.ItemNetworksListLoadingBinding
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class NetworksLoadingViewHolder(
    private val binding: ItemNetworksListLoadingBinding
) : ViewHolder(binding.root) {
    fun bind(item: NetworksListItem.LoadingItem) {
        // When maxHeight is null, any cap set by an earlier bind stays in place.
        item.maxHeight?.let {
            binding.root.maxHeight = it.toInt()
        }
    }
}
