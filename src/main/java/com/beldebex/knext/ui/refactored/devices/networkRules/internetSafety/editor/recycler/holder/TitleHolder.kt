/*
 * Binds a title item to its list row by writing the title text into the row's title view.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class TitleHolder(val binding: FragmentContentFilterEditItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.TitleItem) {
        // The title is set on each bind, so a recycled row never shows a stale title.
        binding.tvTitle.text = item.title
    }
}
