/*
 * Binds one rule model onto a rule-row layout. It sets a status dot for the enabled state, an
 * arrow tint for deny versus allow, a schedule icon tint, the protocol, the from and to text, and
 * the description.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import android.view.View
import androidx.core.content.ContextCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirewallItemIfaceRuleBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class IFaceRuleViewHolder(binding: ActivityFirewallItemIfaceRuleBinding) :
    BaseRVViewHolder<ActivityFirewallItemIfaceRuleBinding>(binding) {

    fun setData(item: IIFaceRuleModel) {
        // Disabled rules get the gray dot, enabled ones the green dot.
        binding.ivStatus.setImageResource(if (item.isDisable) R.drawable.gray_circle else R.drawable.green_circle)
        binding.ivArrow.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                if (item.prohibitionRule()) R.color.base_red else R.color.base_green
            )
        )
        binding.tvProtocol.text = item.protocol
        // Scheduled rules use the icon tint color; others use the contrast color.
        binding.ivSchedule.backgroundTintList =
            ContextCompat.getColorStateList(
                itemView.context,
                if (item.haveSchedule()) R.color.base_icon_tint
                else R.color.contrastColor
            )
        binding.tvFrom.text = item.getFrom()
        binding.tvTo.text = item.getTo()
        // With no description the view is set to GONE and its text is set empty; otherwise the
        // description is shown.
        binding.tvDescription.visibility = if (item.hasDescription()) View.VISIBLE else View.GONE
        binding.tvDescription.text = if (item.hasDescription()) item.description else ""
    }
}
