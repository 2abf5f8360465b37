/*
 * Renders one ItemModel row: its name, an optional selected or unselected check icon, and a
 * divider that is hidden on the last row.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBottomSheetListItemBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.model.ItemModel

class ItemHolder(
    val binding: FragmentBottomSheetListItemBinding,
    private val onItemClickListener: (pos: Int) -> Unit,
    private val showItemDivider: Boolean = false,
    private val showSelectedItemStatus: Boolean = true
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is attached once per holder, and adapterPosition is read at click time so a
        // recycled holder reports the row it currently shows.
        binding.clRoot.setOnClickListener {
            onItemClickListener(adapterPosition)
        }
    }

    fun bindData(item: ItemModel, isLast: Boolean) {
        with(binding) {
            tvName.text = item.name

            if (showSelectedItemStatus) {
                ivCheckStatus.show()
                ivCheckStatus.setImageResource(if (item.isChecked) R.drawable.ic_selected else R.drawable.ic_unselected)
            } else {
                ivCheckStatus.hide()
            }

            // With showItemDivider on, a list of three rows shows dividers under rows 0 and 1 but
            // not under row 2.
            divider.setVisible(showItemDivider && !isLast)
        }
    }
}
