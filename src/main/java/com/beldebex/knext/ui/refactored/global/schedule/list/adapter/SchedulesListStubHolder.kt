/*
 * Empty-list row for schedules; bindData writes the schedules stub message into the
 * ItemStubBinding text view, the same layout other lists fill with their own text.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when there are no schedules.
 */
class SchedulesListStubHolder(private val binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.tvStubText.setText(R.string.schedules_list_stub_text)
    }
}
