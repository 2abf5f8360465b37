/*
 * Shows found devices in a RecyclerView: setDevices replaces the whole backing list and redraws
 * it, each row gets a colored icon, a name and a status line, and a tap hands that row's model to
 * the Listener.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder

class DeviceAdapter(private val listener: Listener) : RecyclerView.Adapter<KNActionViewHolder>() {
    private val devices: MutableList<DeviceManager.FoundDeviceModel> = mutableListOf()

    fun setDevices(devices: List<DeviceManager.FoundDeviceModel>?) {
        this.devices.clear()
        // A null argument throws here, after clear has already emptied the list.
        this.devices.addAll(devices!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        KNActionViewHolder(parent.context)

    override fun onBindViewHolder(holder: KNActionViewHolder, position: Int) {
        holder.root.apply {
            val item = devices[position]
            // Red only when isAvailableOnGum is exactly false and isCloudEnabled is exactly true;
            // null in either counts as available and gives green.
            val isUnavailableRemotely = item.isAvailableOnGum == false
                    && item.deviceModel.isCloudEnabled == true
            setStartIcon(
                R.drawable.device_small,
                if (isUnavailableRemotely) R.color.base_red else R.color.base_green
            )
            setNameText(item.deviceModel.name)
            // The unavailable text wins over alreadyAdded when both hold.
            setBottomInfoText(when {
                isUnavailableRemotely -> getString(R.string.activity_search_devices_unavailable_remotely, item.deviceModel.deviceType.toVisibleString())
                item.alreadyAdded -> getString(R.string.activity_search_devices_already_added, item.deviceModel.deviceType.toVisibleString())
                else -> item.deviceModel.deviceType.toVisibleString()
            })
            // Captures this row's item, so rebinding a recycled holder replaces the click
            // listener.
            setOnClickListener { listener.onDeviceClick(item) }
        }
    }

    override fun getItemCount() = devices.size

    interface Listener {
        fun onDeviceClick(device: DeviceManager.FoundDeviceModel)
    }
}
