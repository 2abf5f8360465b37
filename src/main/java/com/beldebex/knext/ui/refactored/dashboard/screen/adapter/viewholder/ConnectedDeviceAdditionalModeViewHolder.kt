/*
 * Binds one connected-device row in the dashboard's additional-mode list to its view binding.
 * setData stores the item and then sets every view from it in one pass. It fills in a title that
 * is either the name or the MAC, an optional MAC detail line, a generic device icon tinted by
 * online state and a connection label. It also sets a connection icon that getConnectionIconRes
 * picks from the connection type and RSSI.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardCdAdditionalModeBinding
import com.beldebex.knext.managers.WiFiManager
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class ConnectedDeviceAdditionalModeViewHolder(
    private val binding: ItemDashboardCdAdditionalModeBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned at the start of each setData call; because it is lateinit, reading it before the
     * first bind throws.
     */
    private lateinit var cdItem: DashboardItem.ConnectedDeviceAdditionalModeItem

    fun setData(connectedDevice: DashboardItem.ConnectedDeviceAdditionalModeItem) {
        cdItem = connectedDevice

        binding.tvDeviceName.apply {
            // With no name the MAC becomes the title, and the detail line below is hidden so the
            // MAC never appears twice.
            text = cdItem.name ?: cdItem.mac
            setTextColor(
                ContextCompat.getColor(itemView.context,
                    if (cdItem.isOnline) {
                        R.color.textColor
                    } else {
                        R.color.base_gray_medium
                    }
                )
            )
        }

        if (cdItem.name != null) {
            binding.tvDeviceDetails.apply {
                text = cdItem.mac
                visibility = View.VISIBLE
            }
        } else {
            binding.tvDeviceDetails.visibility = View.GONE
        }

        binding.ivDeviceIcon.apply {
            setImageResource(R.drawable.device_generic)
            // SRC_IN replaces the drawable's colors with the tint wherever it is opaque, so the
            // generic icon takes the online or offline color.
            setColorFilter(
                ContextCompat.getColor(itemView.context,
                    if (cdItem.isOnline) {
                        R.color.cd_icon_on
                    } else {
                        R.color.cd_icon_off
                    }),
                PorterDuff.Mode.SRC_IN
            )
        }

        if (cdItem.isOnline) {
            binding.tvConnectionType.apply {
                setText(cdItem.connectionType.nameResId)
                setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.text_color_success)
                )
            }
            binding.ivConnection.visibility = View.VISIBLE
        } else {
            binding.tvConnectionType.apply {
                setText(R.string.activity_connected_devices_element_conType_offline)
                setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.base_gray_medium)
                )
            }
            binding.ivConnection.visibility = View.GONE
        }

        // This visibility overrides the one set in the branch above: the icon shows only for an
        // online device whose connection type is not LAN.
        binding.ivConnection.apply {
            setImageResource(getConnectionIconRes(cdItem.connectionType, cdItem.rssi))
            visibility = if (!cdItem.isOnline || cdItem.connectionType == ConnectedDevice.ConnectionType.LAN) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    @DrawableRes
    private fun getConnectionIconRes(type: ConnectedDevice.ConnectionType, rssi: Int?): Int {
        // Relies on enum order: LAN and every constant declared after it get the LAN icon, and
        // only earlier constants go on to the signal level.
        return if (type.ordinal >= ConnectedDevice.ConnectionType.LAN.ordinal) {
            R.drawable.ico_lan
        } else {
            // Levels 2 to 5 pick their matching icon; any other result, including 1, falls to the
            // lowest icon.
            when (WiFiManager.calculateSignalLevel(rssi)) {
                2 -> R.drawable.wifi_l_2
                3 -> R.drawable.wifi_l_3
                4 -> R.drawable.wifi_l_4
                5 -> R.drawable.wifi_l_5
                else -> R.drawable.wifi_l_1
            }
        }
    }
}
