/*
 * Shows a single read-only message row in the filter list; bindData is its only input, and it
 * sends no events back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectProfileMessageBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class ProfileMessageHolder(
    val binding: FragmentContentFilterSelectProfileMessageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterSelectListItemWrapper.ProfileMessageItem) {
        // Replaced on every bind, so a recycled holder never shows a previous row's message.
        binding.tvMessage.setText(item.message)
    }
}
