/*
 * Fills one archived device row. It loads the icon with Picasso, falling back to a generic
 * drawable, and shows the name and vendor. It formats the last-available time from epoch seconds
 * or hides that line, starts the row collapsed with a tap toggling a hidden section, and sends the
 * device mac to the register or delete callback.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemConnectedDeviceArchiveBinding
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConnectedDeviceArchiveHolder(
    private val binding: ItemConnectedDeviceArchiveBinding,
    private val onRegisterClick: (mac: String) -> Unit,
    private val onDeleteClick: (mac: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The month is spelled out in the device's default locale, for example "05 March 2024, 14:30".
     */
    private val importFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault())

    fun bindData(connectedDevice: ConnectedDeviceArchiveWrapper.ArchiveItem) {
        if (connectedDevice.iconUrl.isNullOrEmpty()) {
            // A recycled holder may still have a load running for its last device; cancelling it
            // keeps that load from replacing the generic icon.
            Picasso.get().cancelRequest(binding.ivDeviceIcon)
            binding.ivDeviceIcon.setImageResource(R.drawable.device_generic)
        } else {
            Picasso.get().load(connectedDevice.iconUrl)
                .fit().centerCrop()
                .error(R.drawable.device_generic)
                .into(binding.ivDeviceIcon)
        }
        binding.ivDeviceIcon.contentDescription = connectedDevice.iconContentDescription
        binding.tvDeviceName.text = connectedDevice.visibleName
        binding.tvDeviceVendor.text = connectedDevice.vendor

        // Null and 0 both mean the time is unknown, so the line is hidden. Other values are
        // seconds, so 1000 becomes Date(1000000) milliseconds.
        if (connectedDevice.lastAvailable != null && connectedDevice.lastAvailable != 0) {
            val date = Date(connectedDevice.lastAvailable!!.toLong() * 1000)
            binding.tvLastAvailableTime.visibility = View.VISIBLE
            binding.tvLastAvailableTime.text = importFormat.format(date)
        } else {
            binding.tvLastAvailableTime.visibility = View.GONE
        }

        // Every bind starts the row collapsed, so a recycled holder does not stay expanded for a
        // different device.
        binding.hiddenView.visibility = View.GONE

        // Only expanding is animated; collapsing hides the section at once.
        binding.clRoot.setOnClickListener {
            if (binding.hiddenView.visibility == View.VISIBLE) {
                binding.hiddenView.visibility = View.GONE
            } else {
                val transition = AutoTransition()
                TransitionManager.beginDelayedTransition(binding.clRoot, transition)
                binding.hiddenView.visibility = View.VISIBLE
            }
        }

        binding.btnRegister.setOnClickListener {
            // A null mac reaches the callback as an empty string.
            onRegisterClick.invoke(connectedDevice.mac ?: "")
        }
        binding.btnDelete.setOnClickListener {
            onDeleteClick.invoke(connectedDevice.mac ?: "")
        }
    }

}
