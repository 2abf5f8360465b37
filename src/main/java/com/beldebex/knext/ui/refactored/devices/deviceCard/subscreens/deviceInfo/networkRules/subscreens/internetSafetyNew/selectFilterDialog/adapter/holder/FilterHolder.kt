/*
 * Binds one filter row from a FilterItem and sends taps back through three callbacks. Details and
 * link taps report the holder's adapter position, which is wired once in init. A row tap reports
 * the item id and is rewired on each bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentContentFilterSelectFilterBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class FilterHolder(
    val binding: FragmentContentFilterSelectFilterBinding,
    private val onFilterCLickListener: (String) -> Unit,
    private val onItemDetailsListener: (Int) -> Unit,
    private val onItemLinkClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The position is read when the tap happens, not at bind time, so it follows the row after
        // moves without a rebind.
        binding.tvDetailStatus.setOnClickListener {
            onItemDetailsListener(adapterPosition)
        }
        binding.tvLink.setOnClickListener {
            onItemLinkClickListener(adapterPosition)
        }
    }

    fun bindData(item: ContentFilterSelectListItemWrapper.FilterItem) {
        // Reset on every bind so that a recycled holder never reports the id of the item it showed
        // before.
        binding.clRoot.setOnClickListener { onFilterCLickListener(item.id) }
        binding.tvName.text = item.name
        binding.tvDesc.text = item.desc
        binding.tvDesc.setVisible(item.isExpand)
        binding.tvLink.setVisible(item.hasUrlLink)
        binding.ivLink.setVisible(item.hasUrlLink)
        binding.ivCheckStatus.setImageResource(
            if (item.isChecked) R.drawable.ic_selected else R.drawable.ic_unselected
        )
        // The toggle appears only when there is a description to expand, and its label below flips
        // with isExpand.
        binding.tvDetailStatus.setVisible(item.desc.isNotEmpty())
        binding.tvDetailStatus.text = getString(
            if (item.isExpand) R.string.fragment_content_filter_select_filter_detail_status_less
            else R.string.fragment_content_filter_select_filter_detail_status_detail
        )
    }
}
