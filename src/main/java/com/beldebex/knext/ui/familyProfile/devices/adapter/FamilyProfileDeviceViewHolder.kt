/*
 * Binds one device row by filling the name, vendor and icon views from a DeviceItem. Row taps and
 * delete taps pass the device's mac to the two callbacks that the adapter supplies.
 */
package com.beldebex.knext.ui.familyProfile.devices.adapter

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemFamilyProfileDevicesElementBinding
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider

typealias DeviceIdAction = (mac:String) -> Unit

class FamilyProfileDeviceViewHolder(
    val binding: ItemFamilyProfileDevicesElementBinding,
    val clickListener: DeviceIdAction,
    private val deleteListener: DeviceIdAction,
    ) : RecyclerView.ViewHolder(binding.root){


    fun bindData(device: FamilyProfileDevicesWrapper.DeviceItem){
        binding.run {
            name.text = device.name
            tvInfo.text = device.vendor
            icon.setImageResource(DeviceIconProvider.getIconResource(device.icon))
            icon.contentDescription = itemView.resources.getString(DeviceIconProvider.getReadableName(device.icon))

            // Both listeners are set again on each bind, because a recycled holder may now show
            // another device; each lambda uses the mac from this bind.
            itemView.setOnClickListener { clickListener(device.mac) }
            delete.setOnClickListener { deleteListener(device.mac) }
        }

    }
}
