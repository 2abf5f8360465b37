/*
 * Shows the load-failure row of the components list. Its only behavior is to hand retry taps to
 * the reload callback.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentLoadErrorBinding

/**
 * ViewHolder for loading error view in the list of components
 */
class LoadingErrorHolder(
    val binding: FragmentFirmwareComponentsItemComponentLoadErrorBinding,
    private val onReloadComponentsClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The callback takes no position, because retrying reloads the whole list rather than one
     * item.
     */
    init {
        binding.btnRetry.setOnClickListener { onReloadComponentsClick() }
    }

}
