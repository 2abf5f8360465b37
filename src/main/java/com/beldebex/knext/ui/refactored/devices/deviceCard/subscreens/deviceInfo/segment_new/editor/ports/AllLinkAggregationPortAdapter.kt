package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.OneSegmentsLinkAggregationElementBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.LinkAggregationViewHolder

/**
 * Shows a fixed list without diffing. Rows are read from it by position, so any change to its
 * contents needs a notify call to stay in step.
 */
class AllLinkAggregationPortAdapter(
    private val linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>,
    val onPortClickListener: (SegmentPortsEditorPresenter.LinkAggregationForShown) -> Unit
) : RecyclerView.Adapter<LinkAggregationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkAggregationViewHolder {
        return LinkAggregationViewHolder(
            OneSegmentsLinkAggregationElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LinkAggregationViewHolder, position: Int) {
        // The click callback is passed again on every bind, so a recycled holder always carries it
        // with its new item.
        holder.setData(linkAggregationForShown[position], onPortClickListener)
    }

    override fun getItemCount(): Int = linkAggregationForShown.size
}
