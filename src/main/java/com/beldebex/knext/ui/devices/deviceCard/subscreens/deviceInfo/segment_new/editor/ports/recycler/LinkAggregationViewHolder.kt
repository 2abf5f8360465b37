/*
 * Binds one link-aggregation row: a checkbox labelled with the aggregated ports and checked from
 * isEnabled, whose click hands the item back to the caller's callback.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getString
import com.beldebex.knext.databinding.OneSegmentsLinkAggregationElementBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter

class LinkAggregationViewHolder(val binding: OneSegmentsLinkAggregationElementBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(
        item: SegmentPortsEditorPresenter.LinkAggregationForShown,
        onPortClickListener: (item: SegmentPortsEditorPresenter.LinkAggregationForShown) -> Unit
    ) {
        with(binding.cbLinkAggregation) {
            // The ports are joined with " & " into the string resource, so a list of 1 and 2
            // yields "1 & 2".
            text = getString(
                R.string.fragment_segment_ports_editor_link_aggregation,
                item.portsList.joinToString(separator = " & ")
            )
            // The previous item's listener is dropped before the checked state is restored.
            setOnClickListener(null)
            isChecked = item.isEnabled

            setOnClickListener {
                onPortClickListener(item)
            }
        }
    }
}
