/*
 * Wires the retry button of the component-loading error row to a reload callback. The holder keeps
 * no other state and has no bind method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentLoadErrorBinding

class LoadingErrorHolder(
    val binding: FragmentFirmwareComponentsItemComponentLoadErrorBinding,
    onReloadComponentsClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is set once, when the holder is created, because the callback takes no
        // position.
        binding.btnRetry.setOnClickListener { onReloadComponentsClick.invoke() }
    }
}
