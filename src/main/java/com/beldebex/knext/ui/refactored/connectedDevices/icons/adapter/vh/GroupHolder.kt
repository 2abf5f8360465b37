/*
 * Shows a group's name as a header row of the icons list by copying it into the bound text view.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.vh

import com.beldebex.knext.databinding.FragmentIconsListGroupNameBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem

class GroupHolder(
    binding: FragmentIconsListGroupNameBinding
) : BaseRVViewHolder<FragmentIconsListGroupNameBinding>(binding) {

    fun setData(item: IconsListItem.GroupModel)
        = with(binding) {
        tvName.text = item.groupName
    }
}
