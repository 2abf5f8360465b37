package com.beldebex.knext.ui.widgets.recycler.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.GlobalViewHolderHeightSpaceBinding

/**
 * An empty row of the given height, used as spacing in lists.
 */
class HeightSpaceViewHolder(
    private val binding: GlobalViewHolderHeightSpaceBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(heightInPixel: Int) {
        binding.space.layoutParams = binding.space.layoutParams.apply { height = heightInPixel }
    }
}
