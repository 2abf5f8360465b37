/*
 * Shows a KeeneticTitleItem's name in the tvName view of the bound title row; deviceCid is not
 * displayed.
 */
package com.beldebex.knext.ui.applications.list.adapter

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityApplicationsItemTitleBinding

class TitleViewHolder(val binding: ActivityApplicationsItemTitleBinding):
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ApplicationsListItemWrapper.KeeneticTitleItem) {
        binding.tvName.text = item.name
    }

}
