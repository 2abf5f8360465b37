/*
 * Shows unassigned devices as rows with the device name, vendor and an icon with a readable
 * description, both taken from DeviceIconProvider. setDevices swaps in a whole new list and
 * redraws every row. Each row holder remembers the device it currently shows, so its single click
 * handler reports that device to the constructor's callback even after the row is recycled for
 * another item.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class AssignDeviceAdapter(private val clickListener: (UnassignedDevice) -> Unit) : RecyclerView.Adapter<AssignDeviceAdapter.DeviceViewHolder>() {

    private var devices: List<UnassignedDevice> = ArrayList()

    /**
     * A null argument is ignored and the previous list stays shown. Otherwise the given list
     * itself is kept, not a copy.
     */
    fun setDevices(devices: List<UnassignedDevice>?) {
        if (devices == null) {
            return
        }
        this.devices = devices
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return createDevice(parent)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.setDevice(devices[position])
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    private fun createDevice(parent: ViewGroup): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.activity_assign_device_element, parent, false)
        return DeviceViewHolder(v, clickListener)
    }

    /**
     * The views are filled in by the view binding for this holder, which the base holder is
     * expected to trigger.
     */
    inner class DeviceViewHolder(itemView: View,
                                 clickListener: (UnassignedDevice) -> Unit) : BaseRVViewHolder(itemView) {

        @JvmField
        @BindView(R.id.icon)
        var icon: ImageView? = null
        @JvmField
        @BindView(R.id.name)
        var name: TextView? = null
        @JvmField
        @BindView(R.id.tvInfo)
        var tvInfo: TextView? = null
        private var device: UnassignedDevice? = null

        init {
            // Set up once per holder. A tap before any setDevice call does nothing because device
            // is still null.
            itemView.setOnClickListener { device?.let { clickListener(it) } }
        }

        /**
         * Also updates the device the click handler reports, which keeps clicks correct when the
         * row is rebound.
         */
        fun setDevice(device: UnassignedDevice) {
            this.device = device

            name!!.text = device.name
            tvInfo!!.text = device.vendor
            icon!!.setImageResource(DeviceIconProvider.getIconResource(device.icon))
            icon!!.contentDescription = itemView.resources.getString(DeviceIconProvider.getReadableName(device.icon))
        }
    }
}
