/*
 * Lists segments, each as a row with a display name and a horizontal nested list of that segment's
 * ports. On every bind the row builds a fresh PortsAdapter for its segment and passes it the outer
 * click callback, so a port tap reports both the segment and the switch.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getString
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel

class AllSegmentsPortAdapter(private val segmentPortList: List<SegmentPortsModel>,
                             val linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>,
                             val onPortClickListener: (OneSegment, Switch) -> Unit)
    : RecyclerView.Adapter<AllSegmentsPortAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.one_segments_ports_element, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(segmentPortList[position])
    }

    override fun getItemCount() = segmentPortList.size

    /**
     * Inner so that rows can reach the outer onPortClickListener when they build their ports
     * adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tvSegmentName)
        lateinit var tvSegmentName: TextView

        @BindView(R.id.rvOneSegmentPorts)
        lateinit var rvOneSegmentPorts: RecyclerView

        init {
            // Must run before setData, which reads the lateinit fields this fills.
            ButterKnife.bind(this, itemView)
        }

        fun setData(item: SegmentPortsModel) {
            // The name comes first, then an optional VLAN part. A segment with a non-empty vlan
            // gets the name, a comma, a space and the VLAN string resource; a null or empty vlan
            // leaves just the name.
            tvSegmentName.text = String.format(
                    "%s%s",
                    DisplayStringHelper.getSegmentNameForDisplay(tvSegmentName.context.resources, item.segment.innerName, item.segment.description),
                    if (item.segment.vlan?.isNotEmpty() == true) {
                        String.format(", %s", getString(R.string.one_segments_ports_element_vlan, item.segment.vlan.toString()))
                    } else {
                        ""
                    }
            )

            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // keeps the previous segment's ports.
            rvOneSegmentPorts.layoutManager = LinearLayoutManager(rvOneSegmentPorts.context, LinearLayoutManager.HORIZONTAL, false)
            rvOneSegmentPorts.adapter = PortsAdapter(item, onPortClickListener).also { it.setData(item.ports) }
        }
    }
}
