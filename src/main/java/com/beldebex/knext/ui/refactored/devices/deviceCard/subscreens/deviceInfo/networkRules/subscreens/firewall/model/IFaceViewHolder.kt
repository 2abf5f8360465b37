/*
 * Renders one interface card. It sets the card's name, then rebuilds the rule container from the
 * model's rule list. For each rule it inflates a row, binds it through IFaceRuleViewHolder and
 * wires clicks to the listener.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import android.view.LayoutInflater
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirewallItemIfaceBinding
import com.beldebex.knext.databinding.ActivityFirewallItemIfaceRuleBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class IFaceViewHolder(
    binding: ActivityFirewallItemIfaceBinding,
    private val onRuleClickListener: OnRuleClickListener
) : BaseRVViewHolder<ActivityFirewallItemIfaceBinding>(binding) {

    fun setData(item: IIFaceModel) {
        binding.tvName.text = item.name
        val inflater = LayoutInflater.from(itemView.context)
        // Each call rebuilds the container from scratch; without clearing it, rows from an earlier
        // setData call would stay and new ones would be appended after them.
        binding.llRuleContainer.removeAllViews()
        for (i in 0 until item.rulesList.size) {
            val ruleModel = item.rulesList[i]
            val ruleView = ActivityFirewallItemIfaceRuleBinding.inflate(inflater, binding.llRuleContainer, false)
            val ruleViewHolder = IFaceRuleViewHolder(ruleView)
            ruleViewHolder.setData(ruleModel)
            // A click on the row's clRoot view reports that rule's ACL name and index to the
            // listener.
            ruleViewHolder.itemView.findViewById<View>(R.id.clRoot)
                .setOnClickListener {
                    onRuleClickListener.onItemClick(ruleModel.aclName, ruleModel.index)
                }
            binding.llRuleContainer.addView(ruleViewHolder.itemView)
            // Dividers go only between rows, so three rules give rule, divider, rule, divider,
            // rule.
            if (i < item.rulesList.size - 1) binding.llRuleContainer.addView(inflater.inflate(R.layout.divider, binding.llRuleContainer, false))
        }

        // An empty rule list shows a single placeholder row instead.
        if (item.rulesList.isEmpty()) {
            val ruleView = inflater.inflate(R.layout.activity_firewall_item_iface_no_rules, binding.llRuleContainer, false)
            binding.llRuleContainer.addView(ruleView)
        }
    }
}
