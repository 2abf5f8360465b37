/*
 * Binds an IPortForwardingModel into a UPnP rule row. It swaps the ports arrow for an image the
 * same way as RuleViewHolder, but sets no status icon or schedule marker.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import android.text.Spannable
import android.text.SpannableString

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPortForwardingItemUpnpBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.widgets.CenterImageSpan

class UpnpRuleViewHolder (binding: ActivityPortForwardingItemUpnpBinding) :
        BaseRVViewHolder<ActivityPortForwardingItemUpnpBinding>(binding){
    fun setData(item: IPortForwardingModel){
        // The span covers only the arrow character found by indexOf, and only labels containing
        // the spaced arrow get it.
        val port = if(item.ports.contains(" → ")) {
            val arrowPosition = item.ports.indexOf("→")
            val spannable = SpannableString(item.ports)
            val arrow = CenterImageSpan(itemView.context, R.drawable.ic_arrow_long_right_svg)
            spannable.setSpan(arrow,arrowPosition, arrowPosition + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }else item.ports

        binding.apply {
            tvProtocol.text = port
            tvFrom.text = item.from
            tvTo.text = item.to
            tvToIp.text = item.toIp
            tvDesc.text = item.description
        }
    }
}
