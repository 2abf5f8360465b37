/*
 * Shows the wifi system screen as one RecyclerView list that mixes device rows, two title rows and
 * a transition log row. getItemViewType maps each sealed item kind to a layout resource ID, and
 * onCreateViewHolder inflates the binding for that same ID. onBindViewHolder fills in only device
 * rows. The constructor callbacks are handed to holders when they are created, and each submitted
 * list is diffed with WifiSystemListItemDiffCallback.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemWifiSystemCandidatesTitleBinding
import com.beldebex.knext.databinding.ItemWifiSystemDeviceBinding
import com.beldebex.knext.databinding.ItemWifiSystemDevicesTitleBinding
import com.beldebex.knext.databinding.ItemWifiSystemTransitionLogBinding
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder.CandidatesTitleViewHolder
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder.DevicesTitleViewHolder
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder.TransitionLogViewHolder
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewbinding.WifiSystemDeviceViewHolder

/**
 * The three String callbacks go only to device holders, and the no-argument one goes only to the
 * transition log holder.
 */
class WifiSystemListAdapter(
    private val onTransitionLogClicked: () -> Unit,
    private val onDeleteSelectedListener: (String) -> Unit,
    private val onAddSelectedListener: (String) -> Unit,
    private val onCheckSelectedListener: (String) -> Unit,
) : ListAdapter<WifiSystemListItem, RecyclerView.ViewHolder>(WifiSystemListItemDiffCallback) {

    /**
     * The viewType is a layout ID from getItemViewType, so each branch inflates the layout it
     * names, and any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_wifi_system_device -> {
                val binding = ItemWifiSystemDeviceBinding.inflate(inflater, parent, false)
                WifiSystemDeviceViewHolder(binding, onDeleteSelectedListener, onAddSelectedListener, onCheckSelectedListener)
            }
            R.layout.item_wifi_system_candidates_title -> {
                val binding = ItemWifiSystemCandidatesTitleBinding.inflate(inflater, parent, false)
                CandidatesTitleViewHolder(binding)
            }
            R.layout.item_wifi_system_devices_title -> {
                val binding = ItemWifiSystemDevicesTitleBinding.inflate(inflater, parent, false)
                DevicesTitleViewHolder(binding)
            }
            R.layout.item_wifi_system_transition_log -> {
                val binding = ItemWifiSystemTransitionLogBinding.inflate(inflater, parent, false)
                TransitionLogViewHolder(binding, onTransitionLogClicked)
            }
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Title and log holders need nothing per position. The cast holds because only device items
     * get the device layout, which is created as WifiSystemDeviceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is WifiSystemListItem.WifiSystemDevice -> (holder as WifiSystemDeviceViewHolder).bind(item)
            else -> Unit
        }
    }

    /**
     * No else branch is needed because the class is sealed, so a new subclass will not compile
     * until it is given a layout here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is WifiSystemListItem.WifiSystemDevice -> R.layout.item_wifi_system_device
        is WifiSystemListItem.CandidatesTitleItem -> R.layout.item_wifi_system_candidates_title
        is WifiSystemListItem.DevicesTitleItem -> R.layout.item_wifi_system_devices_title
        is WifiSystemListItem.TransitionLogItem -> R.layout.item_wifi_system_transition_log
    }
}
