/*
 * Binds one device entry of the dashboard list to its card: name, type, firmware version and
 * update badge, position markers, card color, loading spinner, and connection status icon and
 * text. setData must run before any tap, because the click listener set in init passes the
 * lateinit deviceModel that setData stores to onDeviceClick. Most visuals derive from
 * deviceModel.lastAvailableDeviceStatus, which picks the card color, whether the spinner or the
 * connected-device group shows, the status dot and the status text. The spoken description is
 * built last from the name text.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getColorStateList
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.DeviceConnectionStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DevicePosition

class KeeneticViewHolder(
    view: View,
    private val onDeviceClick: (DeviceModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Holds the device of the current binding; reading it before the first setData call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel

    private val view: View = view
    private val clRoot = itemView.findViewById<ConstraintLayout>(R.id.clRoot)
    private val tvKeenetic = itemView.findViewById<TextView>(R.id.tv_keenetic)
    private val tvType = itemView.findViewById<TextView>(R.id.tv_type)
    private val tvOsVer = itemView.findViewById<TextView>(R.id.tv_os_ver)
    private val ivUpdateAlert =
        itemView.findViewById<AppCompatImageView>(R.id.iv_update_alert)
    private val statusLoading = itemView.findViewById<ProgressBar>(R.id.statusLoading)
    private val ivNetworkStatus = itemView.findViewById<AppCompatImageView>(R.id.iv_network_status)
    private val tvConnectionDetails = itemView.findViewById<TextView>(R.id.tv_connection_details)

    private val groupConnectedDeviceInfo =
        itemView.findViewById<Group>(R.id.group_connected_device_info)
    private val ivMwsTopMarker = itemView.findViewById<AppCompatImageView>(R.id.iv_mws_top_marker)
    private val ivMwsBottomMarker =
        itemView.findViewById<AppCompatImageView>(R.id.iv_mws_bottom_marker)
    private val gAttention = itemView.findViewById<Group>(R.id.gAttention)
    private val ivFailSafe = itemView.findViewById<View>(R.id.iv_fail_safe)

    init {
        // Set once per holder, but deviceModel is read at tap time, so a recycled holder reports
        // the device it was bound to most recently.
        itemView.setOnClickListener {
            onDeviceClick.invoke(deviceModel)
        }
    }

    fun setData(
        deviceItem: DashboardItem.DeviceItem
    ) {
        deviceModel = deviceItem.device

        tvKeenetic.text = deviceItem.name

        // A null firmware version hides the label instead of showing empty text.
        tvOsVer.isVisible = deviceItem.firmwareVersion != null
        tvOsVer.text = deviceItem.firmwareVersion

        ivUpdateAlert.setVisible(deviceItem.hasFirmwareUpdate)

        tvType.text = deviceModel.deviceType.toVisibleString()

        // Maps list position to the two markers: TOP shows only the bottom one, BOTTOM only the
        // top one, MIDDLE both, and a null position neither.
        val (topVisible, bottomVisible) = when (deviceItem.position) {
            null -> false to false
            DevicePosition.TOP -> false to true
            DevicePosition.MIDDLE -> true to true
            DevicePosition.BOTTOM -> true to false
        }
        ivMwsTopMarker.setVisible(topVisible)
        ivMwsBottomMarker.setVisible(bottomVisible)
        ivMwsBottomMarker.backgroundTintList =
            getColorStateList(R.color.windowBackground)

        val deviceConnectionStatus = deviceModel.lastAvailableDeviceStatus
        // OFFLINE gets the offline color, while null and every other status get the router color
        // when isMainDevice and the member color otherwise, each with an isCptJackSparrow variant.
        // For example, DIRECT_REMOTE on a non-main device with isCptJackSparrow false gives
        // dashboard_keenetic_member.
        val resColorCardView =
            when (deviceConnectionStatus) {
                DeviceConnectionStatus.OFFLINE ->
                    if (deviceItem.isCptJackSparrow) {
                        R.color.dashboard_pirate_keenetic_offline
                    } else {
                        R.color.dashboard_keenetic_offline
                    }

                null,
                DeviceConnectionStatus.DIRECT_LOCAL,
                DeviceConnectionStatus.DIRECT_REMOTE,
                DeviceConnectionStatus.PROXY,
                DeviceConnectionStatus.PEER_KEY_MISMATCH,
                DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD,
                DeviceConnectionStatus.EMPTY_PASSWORD,
                DeviceConnectionStatus.AVAILABLE -> {
                    if (deviceItem.isMainDevice) {
                        if (deviceItem.isCptJackSparrow) {
                            R.color.dashboard_pirate_keenetic_router
                        } else {
                            R.color.dashboard_keenetic_router
                        }
                    } else {
                        if (deviceItem.isCptJackSparrow) {
                            R.color.dashboard_pirate_keenetic_member
                        } else {
                            R.color.dashboard_keenetic_member
                        }
                    }
                }
            }
        view.backgroundTintList = getColorStateList(resColorCardView)
        // Only on API level 21 exactly, the root also gets a rounded-corner drawable picked from
        // the chosen color; dashboard_keenetic_router has no branch of its own and reaches the
        // router drawable through else.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            clRoot.setBackgroundResource(
                when (resColorCardView) {
                    R.color.dashboard_pirate_keenetic_router -> R.drawable.drawable_round_corneres_3dp_router_pirate

                    R.color.dashboard_pirate_keenetic_member -> R.drawable.drawable_round_corneres_3dp_member_pirate

                    R.color.dashboard_pirate_keenetic_offline -> R.drawable.drawable_round_corneres_3dp_offline_pirate

                    R.color.dashboard_keenetic_member -> R.drawable.drawable_round_corneres_3dp_member

                    R.color.dashboard_keenetic_offline -> R.drawable.drawable_round_corneres_3dp_offline

                    else -> R.drawable.drawable_round_corneres_3dp_router
                }
            )
        }

        gAttention.setVisible(deviceItem.isCptJackSparrow)

        // These three statuses count as auth errors; they also select the red dot and problem text
        // below.
        val isAuthError = deviceConnectionStatus == DeviceConnectionStatus.PEER_KEY_MISMATCH ||
                deviceConnectionStatus == DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD ||
                deviceConnectionStatus == DeviceConnectionStatus.EMPTY_PASSWORD

        // The spinner shows while the status is not OFFLINE, the interface is not loaded and there
        // is no auth error. For example, DIRECT_LOCAL with isInterfaceLoaded false gives true,
        // OFFLINE or PEER_KEY_MISMATCH gives false, and a null status gives true whatever
        // isInterfaceLoaded is.
        val isDeviceLoading = if (deviceConnectionStatus != null) {
            if (deviceConnectionStatus == DeviceConnectionStatus.OFFLINE || deviceItem.isInterfaceLoaded) {
                false
            } else {
                !isAuthError
            }
        } else {
            !isAuthError
        }
        statusLoading.setVisible(isDeviceLoading)

        // The connected info and the spinner never show together; the fail-safe icon needs both no
        // spinner and isFailSafeEnabled exactly true, so null counts as off.
        groupConnectedDeviceInfo.setVisible(!isDeviceLoading)
        ivFailSafe.setVisible(!isDeviceLoading && deviceItem.isFailSafeEnabled == true)
        // Default text; the OFFLINE, auth-error and else branches below overwrite it, so this
        // assignment must stay before them.
        tvConnectionDetails.text = deviceItem.connectionDetails.connectionName

        // Each apply block runs only to set the text and still yields the drawable id. Direct
        // statuses use the item's connectionStatusColor, falling back to green_circle when it is
        // null. Null and AVAILABLE fall to else and show the gray dot with the offline text.
        val statusIconRes: Int = when (deviceConnectionStatus) {
            DeviceConnectionStatus.DIRECT_LOCAL,
            DeviceConnectionStatus.DIRECT_REMOTE,
            DeviceConnectionStatus.PROXY -> deviceItem.connectionDetails.connectionStatusColor
                ?: R.drawable.green_circle

            DeviceConnectionStatus.OFFLINE -> R.drawable.gray_circle.apply {
                tvConnectionDetails.setText(R.string.device_offline)
            }

            DeviceConnectionStatus.PEER_KEY_MISMATCH,
            DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD,
            DeviceConnectionStatus.EMPTY_PASSWORD -> R.drawable.red_circle.apply {
                tvConnectionDetails.setText(R.string.device_problem)
            }

            else -> R.drawable.gray_circle.apply {
                tvConnectionDetails.setText(R.string.device_offline)
            }
        }
        ivNetworkStatus.setImageResource(statusIconRes)

        val isOffline = deviceConnectionStatus == DeviceConnectionStatus.OFFLINE
        // Only OFFLINE selects the offline description; every other status, null included, gets
        // the online one whether or not the device is main.
        val descriptionResId = when {
            isOffline -> R.string.item_dashboard_device_icon_status_content_description_offline
            deviceItem.isMainDevice -> R.string.item_dashboard_device_icon_status_content_description_online
            else -> R.string.item_dashboard_device_icon_status_content_description_online
        }

        // Reads the name text set at the top of setData, so it must come after that assignment; a
        // name "Home" yields "Home " followed by the status string.
        tvKeenetic.contentDescription = "${tvKeenetic.text} ${getString(descriptionResId)}"
    }
}
