/*
 * Shows or hides the add button for an AddKeeneticItem and passes taps on it to a callback that
 * takes no arguments.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemNetworksListAddBinding
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

internal data class AddNetworkViewHolder(
    private val binding: ItemNetworksListAddBinding,
    private val onAddNetworkClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var item: NetworksListItem.AddKeeneticItem? = null

    /**
     * The listener is attached once, when the holder is created, so rebinding never adds another
     * one.
     */
    init {
        with(binding) {
            btnAddKeenetic.setOnClickListener {
                onAddNetworkClicked()
            }
        }
    }

    /**
     * Visibility follows isShowAddKeenetic each time the holder is bound, so a reused holder shows
     * the current item's state.
     */
    fun bind(item: NetworksListItem.AddKeeneticItem) {
        this.item = item
        with(binding) {
            btnAddKeenetic.isVisible = item.isShowAddKeenetic
        }
    }

}
