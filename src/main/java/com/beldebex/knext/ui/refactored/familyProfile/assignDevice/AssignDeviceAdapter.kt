/*
 * Lists unassigned devices as rows showing the name, a vendor or MAC line and an icon, and reports
 * taps through the callback its owner supplies. setDevices replaces the whole list and redraws it.
 * A null list is ignored, so the previous rows stay. Each view holder remembers the model it last
 * bound, so its click listener, set once when the holder is created, reports whichever device the
 * row currently shows.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityAssignDeviceElementBinding
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model.ListModel
import com.squareup.picasso.Picasso

class AssignDeviceAdapter(private val clickListener: (UnassignedDevice) -> Unit) :
    RecyclerView.Adapter<AssignDeviceAdapter.DeviceViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until the first setDevices.
     */
    private var devices: List<ListModel>? = mutableListOf()

    fun setDevices(devices: List<ListModel>?) {
        if (devices == null) return

        this.devices = devices
        // Full refresh with no diffing; every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return createDevice(parent)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.setDevice(devices!![position])
    }

    override fun getItemCount(): Int {
        return devices?.size ?: 0
    }

    private fun createDevice(parent: ViewGroup): DeviceViewHolder {
        // Every holder receives the same adapter-wide click callback.
        return DeviceViewHolder(
            ActivityAssignDeviceElementBinding.inflate(LayoutInflater.from(parent.context)),
            clickListener
        )
    }

    inner class DeviceViewHolder(
        binding: ActivityAssignDeviceElementBinding,
        clickListener: (UnassignedDevice) -> Unit,
    ) : BaseRVViewHolder<ActivityAssignDeviceElementBinding>(binding) {
        private var device: ListModel? = null

        init {
            // Registered only once per holder and reads the device field at click time, so a
            // recycled holder reports its new device. Before the first bind the field is null and
            // taps do nothing.
            itemView.setOnClickListener {
                device?.unassignedDevice?.let { unassignedDevice ->
                    clickListener.invoke(
                        unassignedDevice
                    )
                }
            }
        }

        fun setDevice(device: ListModel) {
            this.device = device

            binding.name.text = device.unassignedDevice.name

            // A non-empty vendor wins. With a null classif or an empty vendor, for example "", the
            // MAC is shown instead.
            binding.tvInfo.text =
                if (device.unassignedDevice.classif?.vendor.isNullOrEmpty())
                    device.unassignedDevice.mac
                else
                    device.unassignedDevice.classif?.vendor!!

            if (device.unassignedDevice.classif?.icon.isNullOrEmpty()) {
                // Cancelling matters for recycled rows, because an image still loading for the
                // previous device could otherwise replace the generic icon later.
                Picasso.get().cancelRequest(binding.icon)
                binding.icon.setImageResource(R.drawable.device_generic)
            } else
                Picasso.get().load(device.unassignedDevice.classif?.icon).fit().centerCrop()
                    .error(R.drawable.device_generic)
                    .into(binding.icon)

            // The accessibility description comes precomputed in the model built by the presenter.
            binding.icon.contentDescription = device.contentDescription
        }
    }
}
