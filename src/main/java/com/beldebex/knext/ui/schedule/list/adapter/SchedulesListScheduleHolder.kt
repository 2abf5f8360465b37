/*
 * Binds one schedule row: its name, whether the delete button shows, its click handlers and its
 * highlight colour. The mode flag, fixed when the holder is created, decides what a tap does.
 */
package com.beldebex.knext.ui.schedule.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSchedulesListElementBinding

class SchedulesListScheduleHolder(private val binding: ItemSchedulesListElementBinding,
                                  private val onScheduleSelected: (String?) -> Unit,
                                  private val onEditSelected: ((String) -> Unit)?,
                                  private val onDeleteSelected: ((String) -> Unit)?,
                                  private val isShowOnlyChoose: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(schedule: SchedulesListWrapper.ScheduleItem) {

        binding.tvName.text = schedule.description

        // Both branches set the delete button's visibility and the row's listener on every bind,
        // because holders are recycled and would otherwise keep another row's settings.
        if (isShowOnlyChoose) {
            binding.ibDelete.visibility = View.GONE
            binding.root.setOnClickListener { onScheduleSelected(schedule.id) }
        } else {
            binding.ibDelete.visibility = View.VISIBLE
            binding.ibDelete.setOnClickListener { onDeleteSelected?.invoke(schedule.id) }

            binding.root.setOnClickListener { onEditSelected?.invoke(schedule.id) }
        }

        // Both branches set a colour so a recycled holder never keeps the green of a row that was
        // selected before.
        if (schedule.isSelected) {
            binding.tvName.setTextColor(
                    itemView.resources.getColor(R.color.base_green))
        } else {
            binding.tvName.setTextColor(
                    itemView.resources.getColor(R.color.textColor))
        }
    }

}
