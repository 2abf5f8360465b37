/*
 * Binds one IPortForwardingModel into a list row with a status dot, a schedule icon, ports,
 * source, target, target IP and description. The views are bound through ButterKnife annotations
 * and must be bound before setData runs, since reading an unset lateinit property throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.widgets.CenterImageSpan

class RuleViewHolder(itemView: View) : BaseRVViewHolder(itemView) {
    @BindView(R.id.ivStatus)
    lateinit var ivStatus: ImageView

    @BindView(com.keenetic.kn.R.id.tvProtocol)
    lateinit var tvProtocol: TextView

    @BindView(R.id.ivSchedule)
    lateinit var ivSchedule: AppCompatImageView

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

        // The arrow character is drawn as a centered arrow image spanning exactly one character.
        // Example: in "TCP/80 → 8080" the arrow sits at index 7, so the span covers 7 to 8.
        tvProtocol.text = if (item.ports.contains(" → ")) {
            val arrowPosition = item.ports.indexOf("→")
            val arrowIcon: SpannableString = SpannableString(item.ports)
            arrowIcon.setSpan(CenterImageSpan(context, R.drawable.ic_arrow_long_right_svg), arrowPosition, arrowPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            arrowIcon
        } else
            item.ports

        ivStatus.setImageResource(if (item.isDisable) R.drawable.red_circle else R.drawable.green_circle)

        // INVISIBLE rather than GONE keeps the icon's space in the layout when the rule has no
        // schedule.
        ivSchedule.visibility = if (!item.haveSchedule()) View.INVISIBLE else View.VISIBLE
        tvFrom.text = item.from
        tvTo.text = item.to
        tvToIp.text = item.toIp
        tvDesc.text = item.description
    }
}
