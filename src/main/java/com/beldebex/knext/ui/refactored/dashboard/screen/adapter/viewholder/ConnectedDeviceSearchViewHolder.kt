/*
 * Binds the dashboard search row: the query shown comes from the bound item, and every edit typed
 * into the SearchView goes straight to the onSearchTextChanged callback given at construction.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemDashboardCdSearchBinding
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class ConnectedDeviceSearchViewHolder(
    private val binding: ItemDashboardCdSearchBinding,
    private val onSearchTextChanged: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var item: DashboardItem.CDSearchItem? = null

    init {
        binding.svCdSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour, so
                // only text changes are forwarded.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onSearchTextChanged(newText)
                return true
            }
        })
    }

    fun setData(item: DashboardItem.CDSearchItem) {
        this.item = item
        // Passing false sets the text without submitting the query.
        binding.svCdSearch.setQuery(item.currentQuery, false)
    }

}
