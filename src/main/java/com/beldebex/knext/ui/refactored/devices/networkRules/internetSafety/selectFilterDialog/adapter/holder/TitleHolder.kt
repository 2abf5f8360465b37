/*
 * RecyclerView row showing a section title from a title item; display only, with no click
 * handling.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectTitleBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class TitleHolder(
    val binding: FragmentContentFilterSelectTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        item: ContentFilterSelectListItemWrapper.TitleItem,
    ) {
        // Reassigned on every bind so a recycled row drops its previous title.
        binding.tvTitle.text = item.title

    }
}
