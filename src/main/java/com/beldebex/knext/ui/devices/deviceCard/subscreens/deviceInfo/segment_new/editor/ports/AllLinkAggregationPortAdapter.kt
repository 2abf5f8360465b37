/*
 * Shows link aggregations as a RecyclerView list with one inflated element binding per row.
 * LinkAggregationViewHolder fills each row from the entry at its position and gets the same click
 * callback, so the adapter keeps no state beyond its list.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.OneSegmentsLinkAggregationElementBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.LinkAggregationViewHolder

class AllLinkAggregationPortAdapter(private val linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>,
                                    val onPortClickListener: (SegmentPortsEditorPresenter.LinkAggregationForShown) -> Unit) : RecyclerView.Adapter<LinkAggregationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LinkAggregationViewHolder(OneSegmentsLinkAggregationElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LinkAggregationViewHolder, position: Int) {
        // Positions map straight onto list indexes, so the list must keep its size while it is
        // shown.
        holder.setData(linkAggregationForShown[position], onPortClickListener)
    }

    override fun getItemCount() = linkAggregationForShown.size
}
