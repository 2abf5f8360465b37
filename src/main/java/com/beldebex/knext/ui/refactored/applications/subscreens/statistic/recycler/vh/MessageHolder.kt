package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemMessageBinding
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper

/**
 * A message row of the statistics sheet, e.g. when there is nothing to show.
 */
class MessageHolder(
    private val binding: BottomSheetApplicationStatItemMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ItemsWrapper.MessageItem) {
        binding.tvMessage.text = item.text
    }
}
