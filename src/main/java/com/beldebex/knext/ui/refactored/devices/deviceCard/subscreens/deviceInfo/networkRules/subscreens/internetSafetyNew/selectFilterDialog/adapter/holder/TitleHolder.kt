/*
 * Shows a section title row in the filter list; it has no click handling and takes all its content
 * from bindData.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class TitleHolder(
    val binding: FragmentContentFilterSelectTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterSelectListItemWrapper.TitleItem) {
        // Set on every bind, so a recycled holder drops the title of the row it last showed.
        binding.tvTitle.setText(item.title)
    }
}
