/*
 * Shows schedule rows, a stub row and a "no schedule" row in one RecyclerView. setData hands a
 * list of wrapper items to an AsyncListDiffer, which compares it with the previous list and sends
 * the changes to this adapter. Each item's view type picks its holder, and each holder receives
 * the click callbacks given to the factory. One factory builds an edit and delete mode; the other
 * builds a choose-only mode.
 */
package com.beldebex.knext.ui.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSchedulesListElementBinding
import com.beldebex.knext.databinding.ItemSchedulesNoScheduleElementBinding
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The constructor is private, so only the two factories can set isShowOnlyChoose, and each sets it
 * to match which callbacks it passes.
 */
class SchedulesListAdapter private constructor(
        private val onDeleteSelected: ((String) -> Unit)?,
        private val onScheduleSelected: (String?) -> Unit,
        private val onEditSelected: ((String) -> Unit)?,
        private val isShowOnlyChoose: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Item count, view type and binding all read currentList, so they always agree with the
     * updates the differ has already sent.
     */
    private val listDiffer: AsyncListDiffer<SchedulesListWrapper> = AsyncListDiffer(this, SchedulesListCallback())

    /**
     * Identity is the row kind plus the schedule id, and content adds description and isSelected;
     * changing only the selection therefore rebinds the existing row.
     */
    class SchedulesListCallback : DiffUtil.ItemCallback<SchedulesListWrapper>() {
        override fun areItemsTheSame(oldItem: SchedulesListWrapper, newItem: SchedulesListWrapper): Boolean =
                SchedulesListWrapper.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: SchedulesListWrapper, newItem: SchedulesListWrapper): Boolean =
                SchedulesListWrapper.contentSame(oldItem, newItem)
    }

    companion object {
        /**
         * Even in this mode the edit or delete callback can be null; the holder calls it with
         * ?.invoke, so a tap then does nothing.
         */
        fun newInstance(onDeleteSelected: ((String) -> Unit)?, onScheduleSelected: (String?) -> Unit, onEditSelected: ((String) -> Unit)?): SchedulesListAdapter {
            return SchedulesListAdapter(onDeleteSelected, onScheduleSelected, onEditSelected, false)
        }

        /**
         * Delete and edit are absent in this mode; tapping a row sends its id to
         * onScheduleSelected.
         */
        fun newInstance(onScheduleSelected: (String?) -> Unit): SchedulesListAdapter {
            return SchedulesListAdapter(null, onScheduleSelected, null, true)
        }
    }

    /**
     * currentList changes only after the diff finishes, not when this returns; submitting the same
     * list instance again has no effect.
     */
    fun setData(data: List<SchedulesListWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // view types come from SchedulesListWrapper.getViewViewType
        when (viewType) {
            0 -> {
                val binding = ItemSchedulesListElementBinding.inflate(inflater, parent, false)
                return SchedulesListScheduleHolder(binding, onScheduleSelected, onEditSelected, onDeleteSelected, isShowOnlyChoose)
            }
            1 -> {
                val binding = ItemStubBinding.inflate(inflater, parent, false)
                return SchedulesListStubHolder(binding)
            }
            else -> {
                // Type 2 ends up here, and so would any number other than 0 or 1.
                val binding = ItemSchedulesNoScheduleElementBinding.inflate(inflater, parent, false)
                return SchedulesListNoScheduleHolder(binding, onScheduleSelected)
            }
        }
    }

    /**
     * The cast holds because only a ScheduleItem maps to type 0, and only type 0 creates this
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SchedulesListScheduleHolder -> holder.bindData(listDiffer.currentList[position] as SchedulesListWrapper.ScheduleItem)
            is SchedulesListStubHolder -> holder.bindData()
            is SchedulesListNoScheduleHolder -> holder.bindData()
        }
    }

    /**
     * For example, a StubItem maps to 1, so onCreateViewHolder inflates the stub layout.
     */
    override fun getItemViewType(position: Int): Int = SchedulesListWrapper.getViewViewType(listDiffer.currentList[position])

    override fun getItemCount(): Int = listDiffer.currentList.size
}
