/*
 * Binds one ItemModel to a bottom-sheet list row: its name, an optional check icon and an optional
 * divider. The click listener is set once in init, while bindData runs again for each item a
 * recycled row shows.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBottomSheetListItemBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler.model.ItemModel

class ItemHolder(
        val binding: FragmentBottomSheetListItemBinding,
        private val onItemClickListener: (position: Int) -> Unit,
        private val showItemDivider: Boolean = false,
        private val showSelectedItemStatus: Boolean = true
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clRoot.setOnClickListener {
            // Reads the holder's position at tap time, not bind time, so a reused row reports
            // where it is now.
            onItemClickListener(adapterPosition)
        }
    }

    fun bindData(item: ItemModel, isLast: Boolean) {
        binding.tvName.text = item.name
        if (showSelectedItemStatus) {
            binding.ivCheckStatus.show()
            binding.ivCheckStatus.setImageResource(when(item.isChecked) {
                true -> R.drawable.ic_selected
                false -> R.drawable.ic_unselected
            })
        } else {
            binding.ivCheckStatus.hide()
        }
        // Example: with dividers on and three rows, rows 0 and 1 show a divider and row 2 does
        // not.
        binding.divider.setVisible(showItemDivider && !isLast)
    }
}
