/*
 * Shows a list of ItemModel rows in a RecyclerView. Each holder gets its own inflated binding and
 * the click callback, and reports the tapped row's position through it. The check state lives in
 * the ItemModel objects, so a changed isChecked appears only when the rows are bound again.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentBottomSheetMultiChoiseDialogItemBinding
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler.holder.ItemHolder
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler.model.ItemModel

class Adapter(
    private val onItemClickListener: ((position: Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<ItemModel> = emptyList()

    /**
     * Keeps the given list as it is and redraws every row. No diffing is done, so all visible
     * holders bind again.
     */
    fun setData(data: List<ItemModel>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentBottomSheetMultiChoiseDialogItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bindData(list[position])
    }

    override fun getItemCount() = list.size

}
