/*
 * Wraps the empty-search layout as a row that is never bound or interacted with.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemNetworksListEmptySearchBinding

internal data class EmptySearchViewHolder(
    private val binding: ItemNetworksListEmptySearchBinding
) : RecyclerView.ViewHolder(binding.root)
