/*
 * Shows the search row of the networks list: bind restores the saved query into the field and then
 * reports each later edit upward, while the clear control empties the field.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemNetworksListSearchBinding
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class SearchViewHolder(
    private val binding: ItemNetworksListSearchBinding,
    private val onSearchTextChanged: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The clear control hides here directly, without waiting on a text listener to react to
        // the emptied field.
        binding.acivClearIcon.setOnClickListener {
            binding.etSearch.setText("")
            showClear(false)
        }
    }

    fun bind(item: NetworksListItem.SearchItem) {
        with(binding) {
            // Reset the text listener before restoring the saved query
            etSearch.textChangeListener()

            etSearch.setText(item.currentQuery)
            // Puts the cursor after the restored text, so for the query "home" it lands at
            // position 4.
            etSearch.setSelection(item.currentQuery.length)
            showClear(item.currentQuery.isNotEmpty())

            // Attached only after the restore, so this listener does not see the saved query being
            // set.
            etSearch.textChangeListener { text ->
                showClear(text.isNotEmpty())
                onSearchTextChanged.invoke(text)
            }
        }
    }

    /** The clear button shows with its word while there is a query; hidden, it keeps its room. */
    private fun showClear(show: Boolean) {
        binding.acivClearIcon.setVisibleOrInvisible(show)
        binding.root.findViewById<View>(R.id.tvClearWord).setVisibleOrInvisible(show)
    }
}
