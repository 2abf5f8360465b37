/*
 * Shows the empty state row of the networks list: its add button reports taps upward, and bind can
 * cap the row's height.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemNetworksListNoNetworksBinding
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class NoNetworksViewHolder(
    private val binding: ItemNetworksListNoNetworksBinding,
    private val onAddNetworkClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnAddKeenetic.setOnClickListener { onAddNetworkClicked.invoke() }
    }

    fun bind(item: NetworksListItem.NoNetworksItem) {
        with(binding) {
            // A null maxHeight leaves whatever cap the recycled root already had.
            item.maxHeight?.let { height -> root.maxHeight = height.toInt() }
        }
    }
}
