/*
 * Binds one device row. Both listeners receive the device's mac rather than the item. The icon is
 * loaded from its URL through Picasso, or falls back to a generic drawable.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemFamilyProfileDevicesElementBinding
import com.squareup.picasso.Picasso

internal class FamilyProfileDeviceViewHolder(
    val binding: ItemFamilyProfileDevicesElementBinding,
    private val clickListener: (String) -> Unit,
    private val deleteListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(device: FamilyProfileDevicesWrapper.DeviceItem) {
        itemView.setOnClickListener { clickListener(device.mac) }
        binding.delete.setOnClickListener { deleteListener(device.mac) }

        binding.name.text = device.name
        binding.tvInfo.text = device.vendor

        // A null or empty URL skips loading entirely, and a failed load also ends on the generic
        // drawable through error().
        if (!device.iconUrl.isNullOrEmpty()) {
            Picasso
                .get()
                .load(device.iconUrl)
                .fit()
                .centerCrop()
                .error(R.drawable.device_generic)
                .into(binding.icon)
        } else {
            // Cancelling keeps a pending load started for an earlier device on this recycled view
            // from later overwriting the fallback image.
            Picasso.get().cancelRequest(binding.icon)
            binding.icon.setImageResource(R.drawable.device_generic)
        }

        binding.icon.contentDescription = device.iconContentDescription
    }
}
