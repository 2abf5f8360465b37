/*
 * Shows a list of ItemModel rows in a RecyclerView, each row drawn by an ItemHolder. setData swaps
 * in a new list and redraws every row. onCreateViewHolder hands each holder the click callback and
 * the two display flags. onBindViewHolder fills the holder with its item and whether that item is
 * the last row. Clicks come back only as row positions, so the caller maps them to its own list.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentBottomSheetListItemBinding
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler.holder.ItemHolder
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler.model.ItemModel

class Adapter(
        private val onItemClickListener: (position: Int) -> Unit,
        private val showItemDivider: Boolean = false,
        private val showSelectedItemStatus: Boolean = true
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData runs.
     */
    private var list: List<ItemModel> = listOf()

    fun setData(data: List<ItemModel>) {
        this.list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
                FragmentBottomSheetListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClickListener,
                showItemDivider,
                showSelectedItemStatus
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bindData(list[position], position == list.size - 1)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
