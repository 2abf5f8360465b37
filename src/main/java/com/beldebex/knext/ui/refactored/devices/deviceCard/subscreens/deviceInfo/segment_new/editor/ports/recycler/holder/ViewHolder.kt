/*
 * Binds a segment row, made of a title and a nested list of that segment's ports. The title is the
 * segment's display name, with a VLAN suffix when one is set. The nested list is driven by a new
 * PortsAdapter that receives the segment model and the port click callback. A title click reports
 * the segment id for VLAN editing, but only when the item marks the title as clickable.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemOneSegmentsPortsBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter.PortsAdapter

class ViewHolder(
    private val binding: ItemOneSegmentsPortsBinding,
    private val onPortClickListener: (OneSegment, Switch) -> Unit,
    private val onChangeVlanClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: PortsListItem.Segment) {
        binding.tvSegmentName.setNameText(
            String.format(
                "%s%s",
                DisplayStringHelper.getSegmentNameForDisplay(
                    binding.tvSegmentName.context.resources,
                    item.segmentPortsModel.segment.innerName,
                    item.segmentPortsModel.segment.description
                ),
                if (!item.segmentPortsModel.segment.vlan.isNullOrEmpty())
                    String.format(", %s", getString(R.string.one_segments_ports_element_vlan, item.segmentPortsModel.segment.vlan.toString()))
                else ""
            )
        )
        if (item.isTitleClickable) {
            binding.tvSegmentName.setOnClickListener {
                onChangeVlanClickListener(item.segmentPortsModel.segment.id)
            }
        } else {
            // Clearing the listener matters because holders are recycled, and a non-clickable row
            // would otherwise keep the click of an earlier segment.
            binding.tvSegmentName.setOnClickListener(null)
        }
        binding.tvSegmentName.setRootClickable(item.isTitleClickable)
        binding.tvSegmentName.setEndArrowVisibility(item.isTitleClickable)

        // A new layout manager and adapter are created on every bind, so the nested list is
        // rebuilt from item.segmentPortsModel.ports each time.
        binding.rvOneSegmentPorts.layoutManager = LinearLayoutManager(
            binding.rvOneSegmentPorts.context,
            RecyclerView.VERTICAL,
            false
        )

        val portsAdapter = PortsAdapter(item.segmentPortsModel, onPortClickListener).apply {
            setData(item.segmentPortsModel.ports)
        }
        binding.rvOneSegmentPorts.adapter = portsAdapter
    }
}
