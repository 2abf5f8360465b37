/*
 * Fills one interface card: it sets the name and builds a child row for each rule inside
 * llRuleContainer. Dividers go between rows, or a no-rules placeholder appears when the list is
 * empty. Row taps go to the OnRuleClickListener passed in.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class IFaceViewHolder(itemView: View, private val onRuleClickListener: OnRuleClickListener) : BaseRVViewHolder(itemView) {

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    @BindView(R.id.llRuleContainer)
    lateinit var llRuleContainer: LinearLayout

    fun setData(item: IIFaceModel) {
        tvName.text = item.name
        val inflater = LayoutInflater.from(itemView.context)
        // Clearing first stops rows from an earlier bind piling up when this holder is reused.
        llRuleContainer.removeAllViews()
        (0..item.rulesList.size-1).forEach { i ->
            val rule = item.rulesList[i]
            val iFaceRuleViewHolder = IFaceRuleViewHolder(inflater.inflate(R.layout.activity_firewall_item_iface_rule, llRuleContainer, false))
            iFaceRuleViewHolder.setData(rule)
            // A tap anywhere on the row's clRoot reports that rule's index.
            iFaceRuleViewHolder.itemView.findViewById<View>(R.id.clRoot).setOnClickListener { onRuleClickListener.onItemClick(rule.index) }
            llRuleContainer.addView(iFaceRuleViewHolder.itemView)
            // Dividers go only between rows, so three rules get two dividers.
            if (i < item.rulesList.size - 1)
                llRuleContainer.addView(inflater.inflate(R.layout.divider, llRuleContainer, false))
        }
        if (item.rulesList.isEmpty())
            llRuleContainer.addView(inflater.inflate(R.layout.activity_firewall_item_iface_no_rules, llRuleContainer, false))
    }
}
