/*
 * Row that shows a single title string, set on each bind through setData.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaTitleItemBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class TitleHolder(binding: ActivityDlnaTitleItemBinding)
    : BaseRVViewHolder<ActivityDlnaTitleItemBinding>(binding) {
    fun setData(titleText: String) = with(binding) {
        tvTitle.setTitle(titleText)
    }
}
