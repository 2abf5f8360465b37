/*
 * Binds one filter entry of a RecyclerView list: name, optional description, link row, check mark
 * and a details toggle label. Taps go out through three callbacks, and the holder changes no item
 * state itself, so a changed item must be bound again to show it.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getString
import com.beldebex.knext.databinding.FragmentContentFilterSelectFilterBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class FilterHolder(
    val binding: FragmentContentFilterSelectFilterBinding,
    private val onFilterCLickListener: (filterId: String) -> Unit,
    private val onItemDetailsListener: (position: Int) -> Unit,
    private val onItemLinkClickListener: (position: Int) -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once in init because adapterPosition is read at click time, so a recycled row
        // reports its current slot.
        binding.tvDetailStatus.setOnClickListener { onItemDetailsListener(adapterPosition) }
        binding.tvLink.setOnClickListener { onItemLinkClickListener(adapterPosition) }
    }

    fun bindData(item: ContentFilterSelectListItemWrapper.FilterItem) {
        with(binding) {
            // Set on every bind because it captures this item's id; setting it in init would leave
            // a stale id after recycling.
            clRoot.setOnClickListener { onFilterCLickListener(item.id) }
            tvName.text = item.name
            tvDesc.text = item.desc
            tvDesc.setVisible(item.isExpand)
            tvLink.setVisible(item.hasUrlLink)
            ivLink.setVisible(item.hasUrlLink)
            ivCheckStatus.setImageResource(if (item.isChecked) R.drawable.ic_selected else R.drawable.ic_unselected)
            // An empty description hides the toggle; otherwise its label follows isExpand.
            tvDetailStatus.setVisible(item.desc.isNotEmpty())
            tvDetailStatus.text =
                if (item.isExpand) getString(R.string.fragment_content_filter_select_filter_detail_status_less)
                else getString(R.string.fragment_content_filter_select_filter_detail_status_detail)
        }
    }
}
