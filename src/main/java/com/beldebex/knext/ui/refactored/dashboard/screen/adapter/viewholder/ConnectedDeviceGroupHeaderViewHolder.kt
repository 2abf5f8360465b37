/*
 * Binds a connected-device group header row. It shows the group title, an arrow that reflects
 * whether the group is expanded, and a summary of how many devices the group has for each
 * connection kind. A tap passes the group's title to onGroupClickListener as its groupId.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardCdGroupHeaderBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class ConnectedDeviceGroupHeaderViewHolder(
    private val binding: ItemDashboardCdGroupHeaderBinding,
    private val onGroupClickListener: ((groupId: String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(groupHeaderItem: DashboardItem.ConnectedDeviceGroupHeaderItem) {
        // The listener is replaced on each bind, so a recycled holder reports the title of the
        // item it currently shows.
        binding.root.setOnClickListener {
            onGroupClickListener.invoke(groupHeaderItem.groupTitle)
        }

        binding.tvGroupTitle.text = groupHeaderItem.groupTitle

        binding.ivArrow.setImageResource(if (groupHeaderItem.isExpand) R.drawable.ic_arrow_drop_up else R.drawable.ic_arrow_drop_down)

        // Only nonzero counts add a part, in the order 2ghz, 5ghz, MLO, LAN. Example: cdCount2ghz
        // 3, cdCount5ghz 0, cdCountMLO 0 and cdCountLan 1 give the 2ghz and LAN strings joined by
        // the separator string.
        val connInfoStrFormat = buildList {
            if (groupHeaderItem.cdCount2ghz > 0) {
                add(getString(R.string.item_dashboard_cd_group_header_conn_count_info_2ghz, groupHeaderItem.cdCount2ghz.toString()))
            }
            if (groupHeaderItem.cdCount5ghz > 0) {
                add(getString(R.string.item_dashboard_cd_group_header_conn_count_info_5ghz, groupHeaderItem.cdCount5ghz.toString()))
            }
            if (groupHeaderItem.cdCountMLO > 0) {
                add(getString(R.string.item_dashboard_cd_group_header_conn_count_info_mlo, groupHeaderItem.cdCountMLO.toString()))
            }
            if (groupHeaderItem.cdCountLan > 0) {
                add(getString(R.string.item_dashboard_cd_group_header_conn_count_info_lan, groupHeaderItem.cdCountLan.toString()))
            }
        }.joinToString(getString(R.string.item_dashboard_cd_group_header_conn_count_info_separ))

        binding.tvConnCountInfo.text = connInfoStrFormat
        // When every count is zero the list is empty, joinToString returns an empty string and the
        // line is hidden.
        binding.tvConnCountInfo.setVisible(connInfoStrFormat.isNotEmpty())
    }
}
