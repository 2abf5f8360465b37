/*
 * Shows a TitleItem's title in the row's root view; the holder keeps no state of its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem

class TitleHolder(
    val binding: FragmentBookKeendnsNameItemTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Called on each bind, so a recycled holder simply overwrites the previous title.
     */
    fun bindData(item: BookKeenDnsNameItem.TitleItem) {
        binding.root.setNameText(item.title)
    }
}
