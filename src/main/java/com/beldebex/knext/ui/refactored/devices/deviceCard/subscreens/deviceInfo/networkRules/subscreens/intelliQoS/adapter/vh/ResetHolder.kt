/*
 * Shows a single-button row whose label and enabled state come from a ResetButtonItem. Taps are
 * passed on through onResetClick.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentGlobalItemOneButtonBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

class ResetHolder(
    private val binding: FragmentGlobalItemOneButtonBinding,
    private val onResetClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener carries no item data, so it is set once when the holder is created rather
        // than on every bind.
        binding.button.setOnClickListener { onResetClick.invoke() }
    }

    fun bindData(item: IntelliQoSWrapper.ResetButtonItem) {
        binding.apply {
            button.setText(item.btnText)
            // A disabled button ignores taps, so onResetClick fires only while the bound item has
            // isEnabled true.
            button.isEnabled = item.isEnabled
        }
    }
}
