/*
 * Binds one ItemModel row by putting its name in tvName and choosing the selected or unselected
 * icon from isChecked. The click listener is attached once and reused for whichever row the holder
 * shows later.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBottomSheetMultiChoiseDialogItemBinding
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler.model.ItemModel

class ItemHolder(
    val binding: FragmentBottomSheetMultiChoiseDialogItemBinding,
    private val onItemClickListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clRoot.setOnClickListener {
            // The position is read at click time, so a recycled holder reports its current row. It
            // can be RecyclerView.NO_POSITION while the adapter is updating.
            onItemClickListener.invoke(adapterPosition)
        }
    }

    fun bindData(item: ItemModel) {
        binding.tvName.text = item.name
        binding.ivCheckStatus.apply {
            setImageResource(if (item.isChecked) R.drawable.ic_selected else R.drawable.ic_unselected)
        }
    }
}
