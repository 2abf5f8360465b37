/*
 * Binds a description row of a RecyclerView list by copying the item's description text into
 * tvText. The holder keeps the row's view binding and has no listeners or other state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemDescriptionBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class DescriptionHolder(
    val binding: FragmentContentFilterEditItemDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ContentFilterWrapper.DescriptionItem) {
        with(binding) {
            tvText.text = item.description
        }
    }
}
