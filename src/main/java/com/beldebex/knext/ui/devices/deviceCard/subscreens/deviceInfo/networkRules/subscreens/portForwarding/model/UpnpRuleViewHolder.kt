/*
 * Binds a UPnP port forwarding rule into a list row. Unlike RuleViewHolder it has no status dot or
 * schedule icon, so isDisable and haveSchedule() are not read. Its views must be bound by
 * ButterKnife before setData, as unset lateinit properties throw.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.widgets.CenterImageSpan

class UpnpRuleViewHolder(itemView: View) : BaseRVViewHolder(itemView) {

    @BindView(com.keenetic.kn.R.id.tvProtocol)
    lateinit var tvProtocol: TextView

    @BindView(R.id.tvFrom)
    lateinit var tvFrom: TextView

    @BindView(R.id.tvTo)
    lateinit var tvTo: TextView

    @BindView(R.id.tvToIp)
    lateinit var tvToIp: TextView
    
    @BindView(R.id.tvDesc)
    lateinit var tvDesc: TextView
    
    fun setData(item: IPortForwardingModel) {
        val context = itemView.context

        // Uses the same arrow replacement as RuleViewHolder: indexOf finds the first arrow, and
        // the span covers that single character. Ports without " → ", such as "TCP/80 - 90", are
        // shown as plain text.
        tvProtocol.text = if (item.ports.contains(" → ")) {
            val arrowPosition = item.ports.indexOf("→")
            val arrowIcon: SpannableString = SpannableString(item.ports)
            arrowIcon.setSpan(CenterImageSpan(context, R.drawable.ic_arrow_long_right_svg), arrowPosition, arrowPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            arrowIcon
        } else
            item.ports

        tvFrom.text = item.from
        tvTo.text = item.to
        tvToIp.text = item.toIp
        tvDesc.text = item.description
    }
}
