/*
 * Binds one IPortForwardingModel into a regular rule row. It shows the enabled state, a schedule
 * marker and the ports label, with the label's arrow drawn as an image.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import android.text.Spannable
import android.text.SpannableString
import android.view.View

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPortForwardingItemBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.widgets.CenterImageSpan

class RuleViewHolder (binding: ActivityPortForwardingItemBinding) :
        BaseRVViewHolder<ActivityPortForwardingItemBinding>(binding) {

    fun setData(item: IPortForwardingModel){
        // The check needs the spaced arrow, which PortForwardingModel writes only for a toPort.
        // The span then covers just the single arrow character and draws the drawable in its
        // place.
        val port = if(item.ports.contains(" → ")) {
            val arrowPosition = item.ports.indexOf("→")
            val spannable = SpannableString(item.ports)
            val arrow = CenterImageSpan(itemView.context, R.drawable.ic_arrow_long_right_svg)
            spannable.setSpan(arrow,arrowPosition, arrowPosition + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }else item.ports

        binding.apply {
            // Disabled rules show the red circle and enabled rules the green one.
            ivStatus.setImageResource(if(item.isDisable) R.drawable.red_circle else R.drawable.green_circle)
            tvProtocol.text = port
            // INVISIBLE keeps the marker's space in the layout when there is no schedule.
            ivSchedule.visibility = if(item.haveSchedule()) View.VISIBLE else View.INVISIBLE
            tvFrom.text = item.from
            tvTo.text = item.to
            tvToIp.text = item.toIp
            tvDesc.text = item.description
        }
    }
}
