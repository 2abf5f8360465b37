/*
 * Shows the settings list as a RecyclerView whose rows are CdSettingsItem values, with one row
 * layout per item subtype. getItemViewType maps each subtype to a number from 1 to 7,
 * onCreateViewHolder builds the matching holder for that number, and onBindViewHolder casts the
 * holder back by item subtype to push the data in. The five click lambdas from the constructor are
 * handed to the holders once, when they are created, so they are not supplied again on bind. List
 * updates go through CdSettingsItemDiffCallback.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemCdSettingsAutoRegisterNewClientsBinding
import com.beldebex.knext.databinding.ItemCdSettingsTrafficShapeBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNDividerViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.AutoRegisterNewClientsViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.DataLoadingViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.DisplayModeViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.GroupModeViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.SortModeViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders.UnregisteredDeviceTrafficShapeViewHolder
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class CdSettingsAdapter(
    private val onSelectGroupModeClicked: () -> Unit,
    private val onSelectDisplayModeClicked: () -> Unit,
    private val onSelectSortModeClicked: () -> Unit,
    private val onSpeedLimitClick: () -> Unit,
    private val onAutoRegisterClicked: () -> Unit,

    ) :
    ListAdapter<CdSettingsItem, RecyclerView.ViewHolder>(CdSettingsItemDiffCallback) {

    /**
     * Each view type number here must build the same holder class that onBindViewHolder later
     * casts to for that item's subtype. A mismatch, such as returning 3 for a GroupModeItem, makes
     * the cast throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                // The title text is set once, when the holder is created, and never from the item.
                // TitleItem rows are skipped in onBindViewHolder, so a recycled title holder keeps
                // this text.
                viewHolder = KNDividerViewHolder(parent.context).apply {
                    setInfo(getString(R.string.cd_settings_title), lineIsVisible = false)
                }
            }

            2 -> {
                viewHolder = GroupModeViewHolder(
                    parent.context,
                    onSelectGroupModeClicked
                )
            }
            3 -> {
                viewHolder = DisplayModeViewHolder(
                    parent.context,
                    onSelectDisplayModeClicked
                )
            }
            4 -> {
                viewHolder = SortModeViewHolder(
                    parent.context,
                    onSelectSortModeClicked
                )
            }
            5 -> {
                val binding =
                    ItemCdSettingsTrafficShapeBinding.inflate(layoutInflater, parent, false)
                viewHolder = UnregisteredDeviceTrafficShapeViewHolder(
                    binding,
                    onSpeedLimitClick
                )

            }
            6 -> {
                viewHolder = DataLoadingViewHolder(parent.context)
            }
            7 -> {
                val binding =
                    ItemCdSettingsAutoRegisterNewClientsBinding.inflate(layoutInflater,
                        parent,
                        false)
                viewHolder = AutoRegisterNewClientsViewHolder(
                    binding,
                    onAutoRegisterClicked
                )
            }

            else -> {
                // Only reached if getItemViewType returns a number outside 1 to 7.
                throw IllegalArgumentException("Unknown item type")
            }
        }
        return viewHolder
    }

    /**
     * Only five subtypes carry data to show. TitleItem and LoadingItem rows fall into the empty
     * else branch, so their holders keep whatever state they were given when created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            when (it) {
                is CdSettingsItem.DisplayModeItem -> {
                    (holder as DisplayModeViewHolder).setData(it)
                }
                is CdSettingsItem.GroupModeItem -> {
                    (holder as GroupModeViewHolder).setData(it)
                }
                is CdSettingsItem.SortModeItem -> {
                    (holder as SortModeViewHolder).setData(it)
                }
                is CdSettingsItem.TrafficShapeItem -> {
                    (holder as UnregisteredDeviceTrafficShapeViewHolder).setData(it)
                }
                is CdSettingsItem.AutoRegisterNewClientsItem -> {
                    (holder as AutoRegisterNewClientsViewHolder).setData(it)
                }
                else -> {}
            }
        }
    }

    /**
     * This when has no else branch, so the compiler forces a new case here whenever a
     * CdSettingsItem subtype is added. The number chosen here must also get a case in
     * onCreateViewHolder and, if the row shows data, in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            CdSettingsItem.TitleItem -> 1
            is CdSettingsItem.GroupModeItem -> 2
            is CdSettingsItem.DisplayModeItem -> 3
            is CdSettingsItem.SortModeItem -> 4
            is CdSettingsItem.TrafficShapeItem -> 5
            is CdSettingsItem.LoadingItem -> 6
            is CdSettingsItem.AutoRegisterNewClientsItem -> 7
        }
    }

}
