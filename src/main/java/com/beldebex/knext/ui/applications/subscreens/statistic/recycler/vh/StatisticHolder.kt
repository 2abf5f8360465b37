/*
 * Shows one statistic row by copying a name and a value into the row's two text views.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.recycler.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemStringBinding
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper

class StatisticHolder(
        private val binding: BottomSheetApplicationStatItemStringBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are reused by the RecyclerView, so both texts are overwritten on every bind and no
     * earlier row's value stays behind.
     */
    fun bindData(item: ItemsWrapper.StatisticStringItem) {
        binding.tvName.text = item.name
        binding.tvValue.text = item.value
    }
}
