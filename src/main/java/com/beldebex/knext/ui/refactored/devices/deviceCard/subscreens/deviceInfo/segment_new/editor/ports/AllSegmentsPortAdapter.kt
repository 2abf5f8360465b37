/*
 * Shows a flat list of PortsListItem entries as three kinds of rows: segment port rows, link
 * aggregation rows and title dividers. For each position, getItemViewType asks PortsListItem for a
 * type code, onCreateViewHolder turns that code into the matching holder, and onBindViewHolder
 * casts the entry at that position to the matching subtype. The click callbacks are handed to the
 * holders when they are created, so taps go back to the caller. The adapter never changes the list
 * and keeps no other state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemOneSegmentsPortsBinding
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNDividerViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.LinkAggregationViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.ViewHolder

internal class AllSegmentsPortAdapter(
    private val segmentPortList: List<PortsListItem>,
    private val onPortClickListener: (OneSegment, Switch) -> Unit,
    private val onLinkAggregationClickListener: (LinkAggregationForShown) -> Unit,
    private val onChangeVlanClickListener: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Segment rows get two callbacks: one for tapping a port and one for changing a VLAN.
            PortsListItem.Companion.ViewType.SEGMENT.type -> ViewHolder(
                ItemOneSegmentsPortsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onPortClickListener, onChangeVlanClickListener
            )
            PortsListItem.Companion.ViewType.LINK_AGGREGATION.type -> LinkAggregationViewHolder(
                parent.context,
                onLinkAggregationClickListener
            )
            PortsListItem.Companion.ViewType.TITLE.type -> KNDividerViewHolder(
                parent.context
            )

            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    /**
     * Each cast relies on the holder type matching the entry at the same position; a mismatch
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.setData(segmentPortList[position] as PortsListItem.Segment)
            is LinkAggregationViewHolder -> holder.setData(segmentPortList[position] as PortsListItem.LinkAggregation)
            is KNDividerViewHolder -> holder.setInfo(((segmentPortList[position]) as PortsListItem.Title).title)
        }
    }

    override fun getItemCount() = segmentPortList.size

    /**
     * Type codes come only from PortsListItem, so new row kinds must be added there and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return PortsListItem.getItemViewType(segmentPortList[position])
    }
}
