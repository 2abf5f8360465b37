package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemDataLoadingBinding

/**
 * Shown while the dashboard's data loads; its content comes from its layout alone.
 */
class DataLoadingViewHolder(binding: ItemDataLoadingBinding) : RecyclerView.ViewHolder(binding.root)
