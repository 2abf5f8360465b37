/*
 * Binds a section title row of the IntelliQoS list. bindData passes the item's title to the text
 * view's setNameText each time a row, new or recycled, is bound.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentGlobalItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

/**
 * A section title of the IntelliQoS list.
 */
class TitleHolder(
    private val binding: FragmentGlobalItemTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: IntelliQoSWrapper.TitleItem) {
        binding.textView.setNameText(item.title)
    }
}
