package com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when the archive holds no devices.
 */
class ConnectedDeviceArchiveStubHolder(binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        // Nothing to fill in: the stub's image and text come from its layout.
    }
}
