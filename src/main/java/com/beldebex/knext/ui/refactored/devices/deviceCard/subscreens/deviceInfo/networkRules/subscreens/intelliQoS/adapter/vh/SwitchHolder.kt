/*
 * Binds a switch row for either of two item types, each giving a name and a checked state. Every
 * toggle by the user is passed as the new Boolean through one shared callback, which gets no sign
 * of which item type the row holds.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentGlobalItemSwitchBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper

class SwitchHolder(
    private val binding: FragmentGlobalItemSwitchBinding,
    private val onSwitchChangeListener: (state: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: IntelliQoSWrapper.QosEnableSwitchItem) {
        binding.apply {
            // The listener is removed before setChecked so that restoring the saved state on a
            // recycled holder does not report a change the user never made. It is attached again
            // afterwards, so it catches only later taps.
            switchCompat.setOnCheckedChangeListener(null)
            switchCompat.setChecked(item.isChecked)
            switchCompat.setOnCheckedChangeListener { _, state ->
                onSwitchChangeListener(state)
            }
            switchCompat.setText(item.name)
        }
    }

    /**
     * Repeats the steps of the overload above for NtceEnableSwitchItem and uses the same callback.
     */
    fun bindData(item: IntelliQoSWrapper.NtceEnableSwitchItem) {
        binding.apply {
            switchCompat.setOnCheckedChangeListener(null)
            switchCompat.setChecked(item.isChecked)
            switchCompat.setOnCheckedChangeListener { _, state ->
                onSwitchChangeListener(state)
            }
            switchCompat.setText(item.name)
        }
    }
}
