/*
 * Binds a description item to its list row by writing the description text into the row's text
 * view.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemDescriptionBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class DescriptionHolder(val binding: FragmentContentFilterEditItemDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.DescriptionItem) {
        // The text is set on every bind, so a recycled row never shows stale text.
        binding.tvText.text = item.description
    }
}
