/*
 * Adapts a ListModel of group headers, devices and a hide-unregistered toggle row into a
 * RecyclerView. The setters pass sorting, grouping, device data and the hide flag on to the model.
 * The model reports back through ListModel.ChangeListener, and the adapter turns those callbacks
 * into whole-list or ranged RecyclerView notifications. Each row's view type comes from the class
 * of the model item at its position, and binding casts both holder and item by that same type.
 */
package com.beldebex.knext.ui.connectedDevices.list.view.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.GroupMaker
import com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder.DeviceViewHolder
import com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder.GroupHeaderViewHolder
import com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder.HideUnregDevicesHolder
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.HideUnregDevicesModel
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.ListModel

import java.util.Comparator

/**
 * The listener receives device clicks through each DeviceViewHolder, and onCheckChangeListener is
 * handed to every HideUnregDevicesHolder created for the toggle row.
 */
class ConnectedDevicesAdapter(
        listener: DeviceClickListener,
        private val onCheckChangeListener: (Boolean) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        ListModel.ChangeListener {

    private val list = ListModel()
    private val itemClickListener = listener

    /**
     * Registering in init means changes made through any setter, including the first, reach this
     * adapter's notify calls.
     */
    init {
        list.setChangeListener(this)
    }

    fun setGroupMaker(groupMaker: GroupMaker?) = list.setGroupMaker(groupMaker)
    fun setSortRule(sortRule: Comparator<ConnectedDevice>) = list.setSortRule(sortRule)
    fun setDevices(devices: List<ConnectedDevice>) = list.setDevices(devices)
    fun setDevices(devices: List<ConnectedDevice>, hideUnregDevices: Boolean) = list.setDevices(devices, hideUnregDevices)
    fun setHideUnregDevices(hideUnregDevices: Boolean) = list.setHideUnregDevices(hideUnregDevices)

    /**
     * Any item that is neither a Group nor a HideUnregDevicesModel counts as a device, so
     * onBindViewHolder will cast it to ConnectedDevice.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is Group -> TYPE_GROUP_HEADER
        is HideUnregDevicesModel -> TYPE_HIDE_UNREG_DEVICES
        else -> TYPE_DEVICE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_GROUP_HEADER -> createGroupHeaderView(parent)
        TYPE_DEVICE -> createDeviceView(parent)
        TYPE_HIDE_UNREG_DEVICES -> createHideUnregDevices(parent)
        else -> throw RuntimeException("Unknown viewType:$viewType")
    }

    private fun createHideUnregDevices(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_connected_devices_hide_unreg_devices, parent, false)
        return HideUnregDevicesHolder(view, onCheckChangeListener)
    }

    private fun createDeviceView(parent: ViewGroup): RecyclerView.ViewHolder {
        val device = LayoutInflater.from(parent.context).inflate(R.layout.activity_connected_devices_element, parent, false)
        return DeviceViewHolder(itemClickListener, device)
    }

    private fun createGroupHeaderView(parent: ViewGroup): RecyclerView.ViewHolder {
        val header = LayoutInflater.from(parent.context).inflate(R.layout.activity_connected_devices_group_header, parent, false)
        // Unlike the other holders, the header holder gets the adapter and the model itself, not
        // only a callback.
        return GroupHeaderViewHolder(this, list, header)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, so each cast matches what
        // getItemViewType returned for the holder's creation.
        when (getItemViewType(position)) {
            TYPE_GROUP_HEADER -> (holder as GroupHeaderViewHolder).setGroup(list[position] as Group)
            // IP visibility is read from the model at bind time, so a device row shows a new
            // setting only once that row is bound again.
            TYPE_DEVICE -> (holder as DeviceViewHolder).setDevice(list[position] as ConnectedDevice, list.isIpAddressVisible())
            TYPE_HIDE_UNREG_DEVICES -> (holder as HideUnregDevicesHolder).setCheckStatus(list[position] as HideUnregDevicesModel)
        }
    }

    override fun getItemCount() = list.size()

    override fun onListChanged() {
        // A whole-list change rebinds every row, with no per-item animation.
        notifyDataSetChanged()
    }

    override fun onItemsRemoved(position: Int, count: Int) {
        // Ranged notifications let RecyclerView animate just the affected rows, using the position
        // and count the model reports.
        notifyItemRangeRemoved(position, count)
    }

    override fun onItemsAdded(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
    }

    interface DeviceClickListener {
        fun onDeviceClick(device: ConnectedDevice?)
    }

    companion object {
        /**
         * These values only need to be distinct, because onCreateViewHolder throws for any other
         * view type.
         */
        private const val TYPE_GROUP_HEADER = 0
        private const val TYPE_DEVICE = 1
        private const val TYPE_HIDE_UNREG_DEVICES = 2
    }
}
