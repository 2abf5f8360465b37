/*
 * Binds the delete row of the segment details list and forwards a tap on its delete icon to the
 * onDeleteClick callback.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSegmentDetailsDeleteBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

class SegmentDetailsDeleteViewHolder(
    private val binding: ItemSegmentDetailsDeleteBinding,
    private val onDeleteClick: () -> Unit
): RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: SegmentItemWrapper.DeleteButtonItem) {
        with(binding) {
            // Only the icon is clickable, not the whole row, and the callback takes no argument.
            ivDelete.setOnClickListener {
                onDeleteClick()
            }
        }
    }
}
