/*
 * Row with a reindex button whose enabled state comes from the model; a tap on the row calls the
 * callback.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaItemReindexBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem

class ReindexHolder(
    binding: ActivityDlnaItemReindexBinding,
    private val onClickListener: () -> Unit)
    : BaseRVViewHolder<ActivityDlnaItemReindexBinding>(binding) {
    init {
        // The listener sits on the whole row view, not on btnAddMediaFolder.
        itemView.setOnClickListener { onClickListener.invoke() }
    }
    fun setData(item: DlnaListItem.ReindexModel){
        binding.btnAddMediaFolder.isEnabled = item.enabled
    }
}
