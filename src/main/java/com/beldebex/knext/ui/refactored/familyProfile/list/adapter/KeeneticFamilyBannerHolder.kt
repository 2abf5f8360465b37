/*
 * Wires the banner row's two store images to the adapter's callbacks once, at creation, because
 * the row has no per-item data to bind.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.KeeneticFamilyBannerBinding

class KeeneticFamilyBannerHolder (
    binding: KeeneticFamilyBannerBinding,
    onGooglePlayClick:  () -> Unit,
    onAppStoreClick:  () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.ivGooglePlay.setOnClickListener { onGooglePlayClick.invoke() }
        binding.ivAppStore.setOnClickListener { onAppStoreClick.invoke() }
    }

}
