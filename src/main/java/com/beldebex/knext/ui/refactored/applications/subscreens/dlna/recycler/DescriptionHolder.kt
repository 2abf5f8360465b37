/*
 * Row that only shows text: setData overwrites the title on each bind, so a recycled row never
 * keeps an earlier item's text.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaItemDescriptionBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class DescriptionHolder(binding: ActivityDlnaItemDescriptionBinding) : BaseRVViewHolder<ActivityDlnaItemDescriptionBinding>(binding) {
    fun setData(titleText: String) {
        binding.tvTitle.text = titleText
    }
}
