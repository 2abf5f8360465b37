package com.beldebex.knext.ui.refactored.usb.recycler.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when the router has no USB devices.
 */
class UsbStubHolder(private val binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.tvStubText.setText(R.string.usb_list_stub_text)
    }
}
