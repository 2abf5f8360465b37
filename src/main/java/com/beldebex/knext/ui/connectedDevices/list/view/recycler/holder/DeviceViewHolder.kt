/*
 * Fills one connected-device row from a ConnectedDevice: setDevice stores the device, then sets
 * three status circles, the connection label, name, info line, a Wi-Fi or LAN icon and a
 * status-tinted device icon. The click listener attached at construction reads the stored device
 * only when tapped, so setDevice must run before the row can be clicked. getConnectionIconRes and
 * calculateSignalLevel turn the connection type and RSSI into the drawable that setDevice shows.
 */
package com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder

import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceStatus
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import androidx.viewbinding.ViewBinding
import com.beldebex.knext.ui.connectedDevices.list.view.recycler.ConnectedDevicesAdapter

/**
 * The ViewBinding given to the base class is a lambda whose root is itemView, so no generated
 * binding class is involved.
 */
class DeviceViewHolder(
    connectedDevicesAdapter: ConnectedDevicesAdapter.DeviceClickListener,
    itemView: View
) : BaseRVViewHolder<ViewBinding>(ViewBinding { itemView }) {
    // These views are injected by ButterKnife by id and stay uninitialised until binding runs;
    // setDevice uses all eight of them.
    @BindView(R.id.name)
    lateinit var name: TextView
    @BindView(R.id.icon)
    lateinit var icon: ImageView
    @BindView(R.id.ivConnection)
    lateinit var ivConnection: ImageView
    @BindView(R.id.tvInfo)
    lateinit var tvInfo: TextView
    @BindView(R.id.tvConType)
    lateinit var tvConType: TextView
    @BindView(R.id.ivIp)
    lateinit var ivIp: ImageView
    @BindView(R.id.ivFp)
    lateinit var ivFp: ImageView
    @BindView(R.id.ivSc)
    lateinit var ivSc: ImageView

    // Assigned by setDevice and read by the click listener at click time; reading it before the
    // first setDevice throws UninitializedPropertyAccessException.
    lateinit var device: ConnectedDevice

    init {
        itemView.setOnClickListener { connectedDevicesAdapter.onDeviceClick(device) }
    }

    // Each view gets a value on every branch because holders are reused, so nothing from a
    // previously bound device carries over. showIp chooses between the IP and the vendor for the
    // info line.
    fun setDevice(connectedDevice: ConnectedDevice, showIp: Boolean) {
        this.device = connectedDevice

        //matrix
        ivIp.setBackgroundResource(if (device.isFixedIp)
            R.drawable.shape_activity_cd_element_ic_bg_circle_active
        else
            R.drawable.shape_activity_cd_element_ic_bg_circle_inactive)

        ivFp.setBackgroundResource(if (device.isHaveFamilyProfile)
            R.drawable.shape_activity_cd_element_ic_bg_circle_active
        else
            R.drawable.shape_activity_cd_element_ic_bg_circle_inactive)

        // A schedule block wins over merely having a schedule: a blocked device gets the blocked
        // circle even when isHaveSchedule is true.
        ivSc.setBackgroundResource(if (device.isBlockedBySchedule())
            R.drawable.shape_activity_cd_element_ic_bg_circle_blocked
        else if (device.isHaveSchedule)
            R.drawable.shape_activity_cd_element_ic_bg_circle_active
        else
            R.drawable.shape_activity_cd_element_ic_bg_circle_inactive)

        //conType
        when (device.deviceStatus) {
            // Only these two statuses show the connection type in green; every other status shows
            // the offline text in gray.
            ConnectedDeviceStatus.REGISTERED_ON,
            ConnectedDeviceStatus.REGISTERED_NO_ACCESS_ON -> {
                tvConType.setText(device.connectionType.nameResId)
                tvConType.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.base_green
                    )
                )
                ivConnection.visibility = android.view.View.VISIBLE
            }
            else -> {
                tvConType.setText(R.string.activity_connected_devices_element_conType_offline)
                tvConType.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.base_gray_medium
                    )
                )
                ivConnection.visibility = android.view.View.GONE
            }
        }

        name.text = device.visibleName
        // When showIp is false and classif is null, the text becomes null and the line shows
        // empty.
        tvInfo.text = if (showIp) device.ip else device.classif?.vendor
        ivConnection.setImageResource(
            getConnectionIconRes(device.connectionType, device.rssi)
        )
        icon.setImageResource(DeviceIconProvider.getIconResource(device.classif?.icon))
        // SRC_IN keeps the icon's shape but paints it entirely in the colour of the device status.
        icon.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                device.deviceStatus.colorResId
            ),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        //ivConnection
        ivConnection.visibility = if (device.isActive &&
            device.connectionType != ConnectedDevice.ConnectionType.LAN
        ) android.view.View.VISIBLE else android.view.View.GONE

        name.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (device.isRegistered)
                    R.color.textColor else R.color.base_gray_medium
            )
        )
    }


    @DrawableRes
    private fun getConnectionIconRes(connectionType: ConnectedDevice.ConnectionType,
                                     rssi: Int?): Int {
        // This compares enum declaration order, so LAN and any constant declared after it get the
        // LAN icon; earlier types go through the signal-level mapping.
        return if (connectionType >= ConnectedDevice.ConnectionType.LAN)
            R.drawable.ico_lan
        else
            when (calculateSignalLevel(rssi, 6)) {
                1 -> R.drawable.ico_wi_fi_1
                2 -> R.drawable.ico_wi_fi_2
                3 -> R.drawable.ico_wi_fi_3
                4 -> R.drawable.ico_wi_fi_4
                5 -> R.drawable.ico_wi_fi_5
                else -> R.drawable.ico_wi_fi_0
            }
    }

    // A null RSSI counts as level 0, giving ico_wi_fi_0; otherwise WifiManager maps it to 0
    // through numLevels minus 1, here 0 to 5.
    private fun calculateSignalLevel(rssi: Int?, numLevels: Int): Int {
        return if (rssi != null) WifiManager.calculateSignalLevel(rssi, numLevels) else 0
    }
}
