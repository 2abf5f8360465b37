/*
 * Shows a list of schedule rows, stub rows and "no schedule" rows in a RecyclerView. New lists go
 * through setData to an AsyncListDiffer. The differ compares them with the current list using the
 * wrapper's itemsSame and contentSame rules, then sends the changes to this adapter. The differ's
 * currentList then supplies the item count, each row's view type and the data bound to each row.
 * The callbacks and the choose-only flag given at construction are passed to the holders this
 * adapter creates.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSchedulesListElementBinding
import com.beldebex.knext.databinding.ItemSchedulesNoScheduleElementBinding
import com.beldebex.knext.databinding.ItemStubBinding

class SchedulesListAdapter private constructor(
    private val onDeleteSelected: ((id: String) -> Unit)?,
    private val onScheduleSelected: (schedule: String?) -> Unit,
    private val onEditSelected: ((id: String) -> Unit)?,
    private val isShowOnlyChoose: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * DiffUtil callback that hands both comparisons to the wrapper's companion functions, so
     * identity and content rules live in one place.
     */
    class SchedulesListCallback : DiffUtil.ItemCallback<SchedulesListWrapper>() {
        override fun areItemsTheSame(oldItem: SchedulesListWrapper, newItem: SchedulesListWrapper): Boolean =
            SchedulesListWrapper.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: SchedulesListWrapper, newItem: SchedulesListWrapper): Boolean =
            SchedulesListWrapper.contentSame(oldItem, newItem)
    }

    fun setData(data: List<SchedulesListWrapper>) = listDiffer.submitList(data)

    /**
     * The differ gets this adapter so it can send update notifications to it. submitList computes
     * the diff in the background, so currentList may still hold the old data right after setData
     * returns.
     */
    private val listDiffer = AsyncListDiffer(this, SchedulesListCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SchedulesListScheduleHolder(
                ItemSchedulesListElementBinding.inflate(layoutInflater, parent, false),
                onScheduleSelected, onEditSelected, onDeleteSelected, isShowOnlyChoose
            )
            1 -> SchedulesListStubHolder(
                ItemStubBinding.inflate(layoutInflater, parent, false)
            )
            else -> SchedulesListNoScheduleHolder(
                ItemSchedulesNoScheduleElementBinding.inflate(layoutInflater, parent, false),
                onScheduleSelected
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SchedulesListScheduleHolder) {
            // This cast relies on getViewViewType mapping only ScheduleItem to type 0, which is
            // the type that creates this holder. Stub and no-schedule rows have no item data to
            // bind.
            holder.bindData(listDiffer.currentList[position] as SchedulesListWrapper.ScheduleItem)
        } else if (holder is SchedulesListStubHolder) {
            holder.bindData()
        } else if (holder is SchedulesListNoScheduleHolder) {
            holder.bindData()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return SchedulesListWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    companion object {
        /**
         * Management mode: rows offer edit and delete, and choose-only is off.
         */
        fun newInstance(
            onDeleteSelected: ((id: String) -> Unit)?,
            onScheduleSelected: (schedule: String?) -> Unit,
            onEditSelected: ((id: String) -> Unit)?
        ) = SchedulesListAdapter(
            onDeleteSelected, onScheduleSelected, onEditSelected, false
        )

        /**
         * Chooser mode: no edit or delete callbacks, and choose-only is on, so a row tap only
         * reports the chosen schedule.
         */
        fun newInstance(onScheduleSelected: (schedule: String?) -> Unit) = SchedulesListAdapter(
            null, onScheduleSelected, null, true
        )
    }
}
