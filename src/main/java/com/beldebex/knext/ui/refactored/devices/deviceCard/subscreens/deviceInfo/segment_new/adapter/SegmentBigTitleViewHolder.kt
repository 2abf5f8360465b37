package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSegmentBigTitleBinding

/**
 * The big title row of the segment list; its text comes from its layout.
 */
class SegmentBigTitleViewHolder(binding: ItemSegmentBigTitleBinding) : RecyclerView.ViewHolder(binding.root)
