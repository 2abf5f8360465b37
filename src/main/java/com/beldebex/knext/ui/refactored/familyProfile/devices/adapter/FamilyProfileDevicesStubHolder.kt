package com.beldebex.knext.ui.refactored.familyProfile.devices.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when the family profile has no devices.
 */
class FamilyProfileDevicesStubHolder(binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        // Nothing to fill in: the stub's image and text come from its layout.
    }
}
