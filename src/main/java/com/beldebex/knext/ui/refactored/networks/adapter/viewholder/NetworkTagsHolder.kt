/*
 * Shows tag filters as chips, one chip per tag, and reports each check change to the supplied
 * listener with the tag's id and its new checked state.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.databinding.ItemNetworksTagsBinding
import com.beldebex.knext.databinding.ItemNetworksTagsChipBinding
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

class NetworkTagsHolder(
    private val binding: ItemNetworksTagsBinding,
    private val tagCheckChangeListener: (String, Boolean) -> Unit
) : ViewHolder(binding.root) {

    @SuppressLint("ResourceAsColor")
    fun bind(item: NetworksListItem.NetworksTagsItem) {
        binding.chipGroupTags.apply {
            // Clearing first keeps a recycled holder from stacking chips from an earlier bind on
            // top of the new ones.
            removeAllViews()

            item.tags.forEach { tag ->
                addView(
                    ItemNetworksTagsChipBinding
                        .inflate(LayoutInflater.from(binding.root.context))
                        .apply {
                            chip.text = tag.tagName
                            chip.isChecked = tag.isChecked
                            // The listener is attached after isChecked is set, so setting the
                            // starting state does not report a change.
                            chip.setOnCheckedChangeListener { _, isChecked ->
                                tagCheckChangeListener(tag.tagId, isChecked)
                            }
                        }.root
                )
            }
        }
    }
}
