/*
 * Holds the bottom row's three actions and sends each tap to its own callback, with no item data
 * to bind.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemNetworksListBottomGroupBinding

internal data class BottomGroupViewHolder(
    private val binding: ItemNetworksListBottomGroupBinding,
    private val onWarrantyClicked: () -> Unit,
    private val onTelegramClicked: () -> Unit,
    private val onTechnicalSupportClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once at creation. Because the row has no bind step, these callbacks are
     * all it does.
     */
    init {
        with(binding) {
            actionWarranty.setOnClickListener {
                onWarrantyClicked()
            }
            actionTelegram.setOnClickListener {
                onTelegramClicked()
            }
            actionTechnicalSupport.setOnClickListener {
                onTechnicalSupportClicked()
            }
        }
    }
}
