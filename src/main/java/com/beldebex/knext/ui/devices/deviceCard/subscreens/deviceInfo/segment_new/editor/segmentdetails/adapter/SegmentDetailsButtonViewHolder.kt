/*
 * Binds one action row in the segment details list. The row's title comes from a string resource
 * picked by the item's button type, and a tap anywhere on the row hands that type to the onClick
 * callback given at construction.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSegmentDetailsButtonBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

class SegmentDetailsButtonViewHolder(
    private val binding: ItemSegmentDetailsButtonBinding,
    private val onClick: (SegmentItemWrapper.ButtonType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: SegmentItemWrapper.SegmentButtonItem) {
        with(binding) {
            // The when is an expression over every ButtonType case with no else branch, so adding
            // a type fails compilation until it gets a title here.
            tvTitle.setText(
                when (item.buttonType) {
                    SegmentItemWrapper.ButtonType.BANDSTEERING -> R.string.fragment_segments_details_roaming_settings
                    SegmentItemWrapper.ButtonType.PORTS -> R.string.fragment_segments_details_ports
                    SegmentItemWrapper.ButtonType.IGMP -> R.string.fragment_segments_details_igmp
                    SegmentItemWrapper.ButtonType.IP -> R.string.fragment_segments_details_ip_settings
                    SegmentItemWrapper.ButtonType.RESTRICTIONS -> R.string.fragment_segments_details_restrictions_settings
                    SegmentItemWrapper.ButtonType.UNREG_POLICY -> R.string.fragment_segments_details_unreg_devices_connection_policy
                    SegmentItemWrapper.ButtonType.PPPOE -> R.string.fragment_segments_details_pppoe_passthrougth
                }
            )
            // The listener is set again on every bind, so a recycled holder reports the type of
            // the item it now shows.
            root.setOnClickListener {
                onClick(item.buttonType)
            }
        }
    }
}
