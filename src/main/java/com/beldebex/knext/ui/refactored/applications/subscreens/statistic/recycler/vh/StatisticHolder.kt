/*
 * Shows one statistic row as a name and a value: bindData copies a StatisticStringItem's two
 * fields into the row's two text views.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemStringBinding
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper

class StatisticHolder(
    private val binding: BottomSheetApplicationStatItemStringBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets both views on every call, so a recycled row shows none of its previous item's text.
     */
    fun bindData(item: ItemsWrapper.StatisticStringItem) {
        with(binding) {
            tvName.text = item.name
            tvValue.text = item.value
        }
    }
}
