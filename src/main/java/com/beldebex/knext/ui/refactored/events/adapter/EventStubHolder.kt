package com.beldebex.knext.ui.refactored.events.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemStubBinding

/**
 * The row shown when there are no events.
 */
class EventStubHolder(private val binding: ItemStubBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        binding.tvStubText.setText(R.string.notifications_stub_text)
    }
}
