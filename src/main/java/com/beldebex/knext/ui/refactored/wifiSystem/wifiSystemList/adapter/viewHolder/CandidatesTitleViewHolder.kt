/*
 * Wraps the candidates title row layout as a RecyclerView row; it binds no data and sets no
 * listeners.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemWifiSystemCandidatesTitleBinding

data class CandidatesTitleViewHolder(
    private val binding: ItemWifiSystemCandidatesTitleBinding
) : RecyclerView.ViewHolder(binding.root)
