package com.beldebex.knext.ui.refactored.familyProfile.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when there are no family profiles.
 */
class FamilyProfileStubHolder(binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        // Nothing to fill in: the stub's image and text come from its layout.
    }
}
