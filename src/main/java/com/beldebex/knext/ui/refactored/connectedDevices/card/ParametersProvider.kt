/*
 * Builds the ordered list of label/value rows shown on a connected device's card, with every label
 * and most values taken from Android string resources. getParameters picks one of three layouts: a
 * last-seen row for an inactive device, or, for an active one, a Wi-Fi or a wired sequence of
 * rows. Each private add helper appends at most one row to the shared mutable list passed in, and
 * several skip their row when the source field is null. The order of rows on the card is therefore
 * exactly the order of calls in getParameters, and the object keeps no state between calls.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import android.content.res.Resources
import android.text.format.DateFormat
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.WiFiManager
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ParametersProvider {
    /**
     * Returns a new list on each call; an inactive device yields zero or one row, because the
     * last-available row is dropped when no timestamp is known.
     */
    fun getParameters(res: Resources, connectedDevice: ConnectedDevice): List<Parameter> {
        val parameters = mutableListOf<Parameter>()

        if (!connectedDevice.isActive) {
            addLastAvailableTimeParameter(res, parameters, connectedDevice)
        } else {
            // Wi-Fi order is connection type, channel, segment, device, speed, uptime, hostname;
            // the wired branch puts segment first and has no channel row.
            if (connectedDevice.isWifiConnection) {
                addConnectionTypeParameter(res, parameters, connectedDevice)
                addChannelParameter(res, parameters, connectedDevice)
                addSegmentParameter(res, parameters, connectedDevice)
                addDeviceParameter(res, parameters, connectedDevice)
                addConnectionSpeedParameter(res, parameters, connectedDevice)
                addUptimeParameter(res, parameters, connectedDevice)
                // Checking here keeps a blank hostname row off the card even though the helper
                // itself would accept an empty value.
                if (!connectedDevice.hostnameFromRouter.isNullOrEmpty())
                    addHostnameParameter(res, parameters, connectedDevice)
            } else {
                addSegmentParameter(res, parameters, connectedDevice)
                addConnectionTypeParameter(res, parameters, connectedDevice)
                addDeviceParameter(res, parameters, connectedDevice)
                addConnectionSpeedParameter(res, parameters, connectedDevice)
                addUptimeParameter(res, parameters, connectedDevice)
                if (!connectedDevice.hostnameFromRouter.isNullOrEmpty())
                    addHostnameParameter(res, parameters, connectedDevice)
            }
        }

        return parameters
    }

    private fun addConnectionSpeedParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // Wi-Fi devices show txrate and wired ones speed; if the chosen field is null there is no
        // row, even when the other field is set.
        val speed = if (connectedDevice.isWifiConnection) connectedDevice.txrate else connectedDevice.speed
        if (speed != null) {
            parameters.add(
                Parameter(res.getString(R.string.activity_connected_device_card_param_linkSpeed),
                res.getString(R.string.activity_connected_device_card_param_linkSpeed_value,
                    speed))
            )
        }
    }

    private fun addMacParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        parameters.add(
            Parameter(res.getString(R.string.activity_connected_device_card_param_mac),
                connectedDevice.mac
            ))
    }

    private fun addLastAvailableTimeParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // lastAvailable is read as seconds since the epoch; zero or a negative value means
        // unknown, so no row is added.
        if (connectedDevice.lastAvailable <= 0) {
            return
        }
        // The skeleton follows the phone's 12/24-hour setting, read through the application
        // instance, and getBestDateTimePattern then rearranges its fields for the default locale.
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(),
            if (DateFormat.is24HourFormat(KNextApplication.instance)) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy hh:mm a")
        val dateFormatter = SimpleDateFormat(pattern, Locale.getDefault())
        // Seconds are scaled to milliseconds for Date, e.g. lastAvailable 60 becomes 60000 ms.
        val lastAvailableTimeString = dateFormatter.format(Date(connectedDevice.lastAvailable * 1000L))
        parameters.add(
            Parameter(res.getString(R.string.activity_connected_device_card_param_last_available_time),
            lastAvailableTimeString))
    }

    private fun addIpParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        parameters.add(Parameter(res.getString(R.string.activity_connected_device_card_param_ip), connectedDevice.ip ?: ""))
    }

    private fun addConnectionTypeParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // LAN devices always get a row; any other type needs both mode and rssi, since both go
        // into the formatted text, and a type without a case below shows "-".
        if (connectedDevice.connectionType == ConnectedDevice.ConnectionType.LAN
            || (connectedDevice.mode != null && connectedDevice.rssi != null)) {
            parameters.add(
                Parameter(res.getString(R.string.activity_connected_device_card_param_connectionType),
                    when (connectedDevice.connectionType) {
                        // The mode string joins mode and any protocol names with "/", e.g. mode
                        // "ax" and protocols ["k","v"] give "ax/k/v"; a null or empty list leaves
                        // just the mode.
                        ConnectedDevice.ConnectionType.WIFI2,
                        ConnectedDevice.ConnectionType.WIFI5 -> {
                            // Формируем строку с режимом
                            val modeStr = buildString {
                                append(connectedDevice.mode)
                                connectedDevice.wifi11Protocols?.let { list ->
                                    if (list.isNotEmpty()) {
                                        append("/")
                                        append(list.joinToString("/"))
                                    }
                                }
                            }

                            // Only the template differs between the two single-band types; the
                            // signal percentage comes from WiFiManager using rssi.
                            res.getString(
                                if (connectedDevice.connectionType == ConnectedDevice.ConnectionType.WIFI2)
                                    R.string.activity_connected_device_card_param_connectionType_Wifi2
                                else
                                    R.string.activity_connected_device_card_param_connectionType_Wifi5,
                                modeStr,
                                WiFiManager.getSignalLevelPercent(connectedDevice.rssi)
                            )
                        }
                        // Both-band devices use a separate template but build the mode string the
                        // same way.
                        ConnectedDevice.ConnectionType.WIFI2_PLUS_WIFI5 -> {
                            // Формируем строку с режимом
                            val modeStr = buildString {
                                append(connectedDevice.mode)
                                connectedDevice.wifi11Protocols?.let { list ->
                                    if (list.isNotEmpty()) {
                                        append("/")
                                        append(list.joinToString("/"))
                                    }
                                }
                            }

                            res.getString(
                                R.string.activity_connected_device_card_param_connectionType_mlo,
                                modeStr,
                                WiFiManager.getSignalLevelPercent(connectedDevice.rssi)
                            )
                        }
                        ConnectedDevice.ConnectionType.LAN ->
                            res.getString(R.string.activity_connected_device_card_param_connectionType_Lan)
                        else -> "-"
                    }))
        }
    }

    private fun addSegmentParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // The segment name and its description go to the helper that makes the display text; this
        // row is added whenever the helper is called.
        parameters.add(Parameter(res.getString(R.string.activity_connected_device_card_param_segment),
            DisplayStringHelper.getSegmentNameForDisplay(res, connectedDevice.segment, connectedDevice.segmentDescription)))
    }

    private fun addChannelParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // The channel row exists only when ht is known, even if mld entries carry their own
        // values.
        if (connectedDevice.ht != null) {
            val modeStr = when {
                // With mld entries, each entry's ht is joined by "+", and entries with a null ht
                // are dropped, e.g. 80 and 160 give "80+160"; otherwise the device's own ht is
                // used.
                !connectedDevice.mld.isNullOrEmpty() -> {
                    connectedDevice.mld?.mapNotNull { it.ht }?.joinToString("+") ?: ""
                }
                else -> connectedDevice.ht.toString()
            }

            val dualBandStr = when {
                connectedDevice.wifiThreads != null -> {
                    // A thread count of 2 adds the prefix "2x2 " before the formatted channel
                    // value.
                    val dualBandPrefix = "${connectedDevice.wifiThreads}x${connectedDevice.wifiThreads} "
                    "$dualBandPrefix${res.getString(R.string.activity_connected_device_card_param_channel_value, modeStr)}"
                }
                else -> res.getString(R.string.activity_connected_device_card_param_channel_value, modeStr)
            }

            parameters.add(
                Parameter(res.getString(R.string.activity_connected_device_card_param_channel),
                    dualBandStr))
        }
    }

    private fun addUptimeParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        if (connectedDevice.uptime != null) {
            // The !! depends on the null check just above and converts uptime to Long for the
            // readable string.
            parameters.add(Parameter(res.getString(R.string.activity_connected_device_card_param_uptime),
                ConvertHelper.getHumanReadableUptimeString(connectedDevice.uptime!!.toLong())))
        }
    }

    private fun addDeviceParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        // A missing deviceName still produces a row, with an empty value.
        parameters.add(Parameter(res.getString(R.string.activity_connected_device_card_param_device),
            connectedDevice.deviceName ?: ""))
    }

    private fun addHostnameParameter(res: Resources, parameters: MutableList<Parameter>, connectedDevice: ConnectedDevice) {
        parameters.add(Parameter(res.getString(R.string.activity_connected_device_card_param_hostname),
            connectedDevice.hostnameFromRouter ?: ""))
    }
}
