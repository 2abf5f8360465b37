/*
 * Holder for the "no schedule" row. Tapping it reports a selection with a null id through the
 * callback passed in.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSchedulesNoScheduleElementBinding

class SchedulesListNoScheduleHolder(
    private val binding: ItemSchedulesNoScheduleElementBinding,
    private val onScheduleSelected: (schedule: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.root.setOnClickListener {
            onScheduleSelected.invoke(null)
        }
    }
}
