/*
 * Holds one plain-text legal row; bind writes the item's text into tvLegalText, replacing whatever
 * a recycled row showed before.
 */
package com.beldebex.knext.ui.authentication.regionLegals.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemRegionLegalTextBinding
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel

class RegionLegalTextViewHolder(val binding: ItemRegionLegalTextBinding): RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(legalText: RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel) {
        binding.tvLegalText.text = legalText.text
    }
}
