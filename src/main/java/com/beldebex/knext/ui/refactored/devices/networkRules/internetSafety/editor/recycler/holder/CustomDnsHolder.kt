/*
 * A row with no bound data: tapping the DNS profiles area calls a callback given at construction.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemCustomDnsBinding

class CustomDnsHolder(
    val binding: FragmentContentFilterEditItemCustomDnsBinding,
    private val onCustomDnsClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The click is wired once in init, since this holder has no bind step that could set it
        // again.
        binding.llDnsProfiles.setOnClickListener{
            onCustomDnsClickListener.invoke()
        }
    }
}
