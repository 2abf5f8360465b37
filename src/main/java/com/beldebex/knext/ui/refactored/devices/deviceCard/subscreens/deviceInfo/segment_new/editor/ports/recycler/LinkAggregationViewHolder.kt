/*
 * Binds one link-aggregation row to the holder's switch view. The label is formatted from the
 * aggregation's port list, and the switch state follows isEnabled. Any toggle passes the bound
 * LinkAggregationForShown to the caller's callback, and that callback decides what the change
 * means.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNSwitchViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown

class LinkAggregationViewHolder(
    context: Context,
    val onPortClickListener: (LinkAggregationForShown) -> Unit
) :
    KNSwitchViewHolder(context) {

    fun setData(item: PortsListItem.LinkAggregation) {

        root.setText(
            root.getString(
                R.string.fragment_segment_ports_editor_link_aggregation,
                item.linkAggregationForShown.portsListForShown
            )
        )
        // Detach the listener so restoring the state does not fire a click
        root.setOnCheckedChangeListener(null)
        root.setChecked(item.linkAggregationForShown.isEnabled)
        // The new checked value is ignored, so the callback gets the item as it was bound and must
        // work out the change from its isEnabled.
        root.setOnCheckedChangeListener { _, _ ->
            onPortClickListener.invoke(
                item.linkAggregationForShown
            )
        }
    }
}
