/*
 * RecyclerView row that shows one message taken from a profile message item; it sets no listeners
 * and only displays text.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterSelectProfileMessageBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

class ProfileMessageHolder(
    val binding: FragmentContentFilterSelectProfileMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        item: ContentFilterSelectListItemWrapper.ProfileMessageItem,
    ) {
        // Overwritten on each bind, so a recycled row never keeps an earlier message.
        binding.tvMessage.text = item.message

    }
}
