/*
 * Binds a device title row by showing its name and drawing the separator line on every title
 * except the one flagged as first.
 */
package com.beldebex.knext.ui.refactored.applications.list.adapter

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityApplicationsItemTitleBinding

class TitleViewHolder(val binding: ActivityApplicationsItemTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ApplicationsListItemWrapper.KeeneticTitleItem) {
        binding.tvName.setTitle(item.name)
        binding.tvName.setLineVisibility(!item.isFirstTitle)
    }
}
