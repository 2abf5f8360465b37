/*
 * Binds a list of ItemModel rows into a RecyclerView through ItemHolder, forwarding row clicks by
 * position to the owner's callback. setData replaces the whole list and redraws every row. The
 * divider and check-icon flags are fixed at construction and passed to every holder it creates.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentBottomSheetListItemBinding
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.holder.ItemHolder
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.model.ItemModel

class Adapter(
    private val onItemClickListener: (pos: Int) -> Unit,
    private val showItemDivider: Boolean = false,
    private val showSelectedItemStatus: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the very list instance given to setData, so in-place changes the owner makes to its
     * items show on the next rebind of that row.
     */
    var list: List<ItemModel> = emptyList()
        private set

    fun setData(data: List<ItemModel>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentBottomSheetListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding, onItemClickListener, showItemDivider, showSelectedItemStatus)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast; onCreateViewHolder creates nothing but ItemHolder.
        val itemHolder = holder as ItemHolder
        // isLast lets the holder hide the divider under the final row.
        itemHolder.bindData(list[position], isLast = position == list.size - 1)
    }

    override fun getItemCount(): Int = list.size
}
