/*
 * Binds a title row of a RecyclerView list by passing the item's title to setNameText on the title
 * view. The holder keeps the row's view binding and handles no clicks.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class TitleHolder(
    val binding: FragmentContentFilterEditItemTitleBinding
): RecyclerView.ViewHolder(binding.root)  {

    fun bindData(item: ContentFilterWrapper.TitleItem) {
        binding.title.setNameText(item.title)
    }
}
