/*
 * Row for the "no schedule" choice; a tap sends null, not an id, to the selection callback, so
 * callers can tell it apart from a real schedule.
 */
package com.beldebex.knext.ui.schedule.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSchedulesNoScheduleElementBinding

class SchedulesListNoScheduleHolder(private val binding: ItemSchedulesNoScheduleElementBinding,
                                    private val onScheduleSelected: (String?) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.root.setOnClickListener {
            onScheduleSelected(null)
        }
    }
}
