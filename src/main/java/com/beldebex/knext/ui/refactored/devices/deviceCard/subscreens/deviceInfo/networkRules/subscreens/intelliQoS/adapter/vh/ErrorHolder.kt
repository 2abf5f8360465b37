/*
 * Binds an error row of the IntelliQoS list. bindData puts the item's errorText into the row's
 * text view, which overwrites text left from an earlier item when a recycled row is reused.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentGlobalItemErrorBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

/**
 * The error shown when the IntelliQoS settings can't be loaded.
 */
class ErrorHolder(
    private val binding: FragmentGlobalItemErrorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: IntelliQoSWrapper.ErrorItem) {
        binding.textView.text = item.errorText
    }
}
