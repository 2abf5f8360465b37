/*
 * View holder for a list row that binds no data: a tap anywhere on the row calls the callback
 * passed in.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaItemFindFilesBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class FindFilesHolder(
    binding: ActivityDlnaItemFindFilesBinding,
    private val onClickListener: () -> Unit)
    : BaseRVViewHolder<ActivityDlnaItemFindFilesBinding>(binding) {
    init {
        itemView.setOnClickListener { onClickListener.invoke() }
    }
}
