/*
 * Row holding one segment switch; each toggle is reported with the row's position.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaIncludeSegmentItemBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem

class IncludeSegmentHolder(
    binding: ActivityDlnaIncludeSegmentItemBinding,
    private val onCheckedListener : (Int, Boolean) -> Unit)
    : BaseRVViewHolder<ActivityDlnaIncludeSegmentItemBinding>(binding) {
    init {
        // adapterPosition is read at toggle time, so it follows moves. RecyclerView gives -1
        // (NO_POSITION) when the holder has no current position.
        binding.swSegment.setOnCheckedChangeListener {_, isChecked -> onCheckedListener.invoke(adapterPosition, isChecked)}
    }
    fun setData(item: DlnaListItem.IncludeSegmentModel){
        with(binding){
            swSegment.setText(item.segName)
            swSegment.setChecked(item.isChecked)
        }
    }
}
