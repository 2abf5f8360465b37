/*
 * Wraps a title row's view binding so a RecyclerView adapter can hold and reuse that row's root
 * view.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemNetworksListTitleBinding

/**
 * As a data class, two holders are equal when their bindings are equal.
 */
data class TitleViewHolder(private val binding: ItemNetworksListTitleBinding) : RecyclerView.ViewHolder(binding.root)
