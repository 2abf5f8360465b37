/*
 * Binds a fixed list of link aggregation entries to a RecyclerView, one row per entry. Each entry
 * is wrapped in a PortsListItem.LinkAggregation before it is handed to the holder. The list is
 * kept as given, so the row count always equals its size and nothing updates it after
 * construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.LinkAggregationViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem

class AllLinkAggregationPortAdapter(
    private val linkAggregationForShown: List<LinkAggregationForShown>,
    val onPortClickListener: (LinkAggregationForShown) -> Unit
) : RecyclerView.Adapter<LinkAggregationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkAggregationViewHolder {
        // Every holder receives the same click callback, and viewType is ignored because there is
        // only one kind of row.
        return LinkAggregationViewHolder(parent.context, onPortClickListener)
    }

    override fun onBindViewHolder(holder: LinkAggregationViewHolder, position: Int) {
        holder.setData(PortsListItem.LinkAggregation(linkAggregationForShown[position]))
    }

    override fun getItemCount(): Int = linkAggregationForShown.size
}
