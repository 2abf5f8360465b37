/*
 * Binds one connected-device row. Each setData call stores the item, then sets the feature badges,
 * the schedule icon's tint, the status text and its colour, the name, the device picture and the
 * connection icon. The row click reads the stored item, so it reports the MAC of the device bound
 * last. getConnectionIconRes maps the connection type and Wi-Fi level to the drawable for the
 * connection icon.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardCdBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceStatus
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem
import com.squareup.picasso.Picasso

class ConnectedDeviceViewHolder(
    private val binding: ItemDashboardCdBinding,
    private val onConnectedDeviceClick: (macAddress: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once and reads cdItem only when tapped; cdItem is lateinit, so
        // setData must run before the row can be tapped.
        itemView.setOnClickListener { onConnectedDeviceClick(cdItem.mac) }
    }

    private lateinit var cdItem: DashboardItem.ConnectedDeviceItem

    fun setData(connectedDevice: DashboardItem.ConnectedDeviceItem) {
        cdItem = connectedDevice

        // Set icons visibility
        binding.ivIf.setVisible(cdItem.hasInternetFilter)
        binding.ivSpeedLimit.setVisible(cdItem.hasSpeedLimit)
        binding.ivAlarm.setVisible(cdItem.hasAlarm)
        binding.ivIp.setVisible(cdItem.hasFixedIp)
        binding.ivFp.setVisible(cdItem.hasFamilyProfile)

        // The tint works as a three-state flag: base_red when blocked by schedule, base_icon_tint
        // when a schedule exists, and contrastColor otherwise. Blocked takes priority even when
        // hasSchedule is false.
        val iconTintColor =
            if (cdItem.isBlockedBySchedule) R.color.base_red else if (cdItem.hasSchedule) R.color.base_icon_tint else R.color.contrastColor
        binding.ivSchedule.imageTintList =
            ContextCompat.getColorStateList(itemView.context, iconTintColor)
        // The icon is hidden only in the no-schedule case, which is detected by contrastColor. For
        // example, isBlockedBySchedule true gives base_red and a visible icon.
        binding.ivSchedule.setVisible(iconTintColor != R.color.contrastColor)

        // Set connection type and icon
        when (cdItem.deviceStatus) {
            // Only these two statuses show the connection type in the success colour; every other
            // status reads as offline in gray.
            ConnectedDeviceStatus.REGISTERED_NO_ACCESS_ON,
            ConnectedDeviceStatus.REGISTERED_ON -> {
                binding.tvConnectionType.setText(cdItem.connectionType.nameResId)
                binding.tvConnectionType.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.text_color_success
                    )
                )
                // This visibility is overwritten by the isActive check at the end of setData,
                // which sets the final state of ivConnection.
                binding.ivConnection.visibility = View.VISIBLE
            }
            else -> {
                binding.tvConnectionType.setText(R.string.activity_connected_devices_element_conType_offline)
                binding.tvConnectionType.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.base_gray_medium
                    )
                )
                binding.ivConnection.visibility = View.GONE
            }
        }

        // Set device name and details with color based on registration
        binding.tvDeviceName.text = cdItem.name
        binding.tvDeviceName.setTextColor(
            ContextCompat.getColor(
                itemView.context, if (cdItem.isRegistered) R.color.textColor else R.color.base_gray_medium
            )
        )

        binding.tvDeviceDetails.text = cdItem.deviceDetails

        // Load and set device icon
        binding.ivDeviceIcon.let {
            // With a URL, Picasso loads and crops the image and falls back to device_generic on
            // error. Without one, any pending request for this recycled view is cancelled first,
            // so an earlier load cannot later replace the generic icon.
            if (!cdItem.iconUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(cdItem.iconUrl)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.device_generic)
                    .into(it)
            } else {
                Picasso.get().cancelRequest(it)
                it.setImageResource(R.drawable.device_generic)
            }
            // SRC_IN paints the whole image in the status colour, including a picture loaded from
            // the URL.
            it.setColorFilter(
                ContextCompat.getColor(
                    it.context, cdItem.deviceStatus.colorResId
                ), PorterDuff.Mode.SRC_IN
            )
            it.contentDescription = connectedDevice.iconContentDescription
        }

        // Set connection strength icon
        binding.ivConnection.apply {
            setImageResource(
                getConnectionIconRes(
                    connectionType = cdItem.connectionType,
                    wifiSignalLevel = cdItem.wifiSignalLevel
                )
            )
            // The icon shows only for an active device that is not LAN; an active UNKNOWN device
            // is therefore shown with ico_lan.
            visibility = if (cdItem.isActive) {
                if (cdItem.connectionType == ConnectedDevice.ConnectionType.LAN) View.GONE else View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * LAN and UNKNOWN both map to ico_lan whatever the signal level, so wifiSignalLevel matters
     * only for other connection types.
     */
    @DrawableRes
    private fun getConnectionIconRes(
        connectionType: ConnectedDevice.ConnectionType,
        wifiSignalLevel: Int?
    ): Int = if (connectionType == ConnectedDevice.ConnectionType.LAN
        || connectionType == ConnectedDevice.ConnectionType.UNKNOWN
    ) R.drawable.ico_lan
    else when (wifiSignalLevel) {
        // Levels 2 to 5 each get their own drawable; null, 1 or any other value, such as 7, falls
        // back to wifi_l_1.
        2 -> R.drawable.wifi_l_2
        3 -> R.drawable.wifi_l_3
        4 -> R.drawable.wifi_l_4
        5 -> R.drawable.wifi_l_5
        else -> R.drawable.wifi_l_1
    }
}
