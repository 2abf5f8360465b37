/*
 * Shows one segment-details row whose label is picked from the item's button type, and passes that
 * same button type to the onClick callback on tap, so the caller decides where each tap leads.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter

import android.content.Context

import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.ButtonType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.SegmentButtonItem

class SegmentDetailsButtonViewHolder(context: Context, private val onClick: (ButtonType) -> Unit): KNActionViewHolder(context) {

    fun bindData(item: SegmentButtonItem) {
        // The when is an argument, so it must be exhaustive and has no else: adding a ButtonType
        // value fails to compile until a label is mapped here.
        root.setNameText(
            when (item.buttonType) {
                ButtonType.BANDSTEERING -> R.string.fragment_segments_details_roaming_settings
                ButtonType.PORTS -> R.string.fragment_segments_details_ports
                ButtonType.IGMP -> R.string.fragment_segments_details_igmp
                ButtonType.IP -> R.string.fragment_segments_details_ip_settings
                ButtonType.RESTRICTIONS -> R.string.fragment_segments_details_restrictions_settings
                ButtonType.UNREG_POLICY -> R.string.fragment_segments_details_unreg_devices_connection_policy
                ButtonType.PPPOE -> R.string.fragment_segments_details_pppoe_passthrougth
            }
        )
        // The listener is replaced on every bind, so a recycled holder reports its latest item's
        // type.
        root.setOnClickListener {
            onClick(item.buttonType)
        }
    }
}
