/*
 * Binds one schedule row. It shows the description, sets tap handling according to choose-only
 * mode, and colours the name when the schedule is marked selected.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSchedulesListElementBinding

class SchedulesListScheduleHolder(
    private val binding: ItemSchedulesListElementBinding,
    private val onScheduleSelected: (id: String) -> Unit,
    private val onEditSelected: ((id: String) -> Unit)?,
    private val onDeleteSelected: ((id: String) -> Unit)?,
    private val isShowOnlyChoose: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(schedule: SchedulesListWrapper.ScheduleItem) = with(binding) {
        tvName.text = schedule.description

        // In choose-only mode the delete button is hidden and a row tap reports selection.
        // Otherwise a row tap calls edit and the button calls delete, and either call is skipped
        // when its callback is null.
        if (isShowOnlyChoose) {
            ibDelete.visibility = View.GONE
            root.setOnClickListener {
                onScheduleSelected(schedule.id)
            }
        } else {
            ibDelete.visibility = View.VISIBLE

            ibDelete.setOnClickListener {
                onDeleteSelected?.invoke(schedule.id)
            }
            root.setOnClickListener {
                onEditSelected?.invoke(schedule.id)
            }
        }

        // Both branches set the colour because holders are reused, so a previously bound selected
        // row would otherwise leave its colour behind.
        if (schedule.isSelected) {
            tvName.setTextColor(itemView.resources.getColor(R.color.text_color_success))
        } else {
            tvName.setTextColor(itemView.resources.getColor(R.color.textColor))
        }
    }
}
