/*
 * Holds a custom-DNS row with no bind step; its only behaviour is forwarding taps on the
 * llDnsProfiles view to the callback given at construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemCustomDnsBinding

internal class CustomDnsHolder(
    val binding: FragmentContentFilterEditItemCustomDnsBinding,
    private val onCustomDnsClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.llDnsProfiles.setOnClickListener {
            onCustomDnsClickListener.invoke()
        }
    }
}
