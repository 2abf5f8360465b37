/*
 * Describes one router client by combining Gson-mapped association fields with deviceName and
 * deviceCid. Those two fields have no @SerializedName, so Gson matches them by property name. The
 * connectionType getter classifies the client from ap.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.ConnectedDevice

data class ConnectedDeviceInRouterAdditionalMode(
    @SerializedName("mac")
    val mac: String,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isOnline")
    var isOnline: Boolean = false,
    @SerializedName("ap")
    val ap: String?,
    @SerializedName("rssi")
    val rssi: Int?,
    @SerializedName("ht")
    var ht: Int? = null,
    @SerializedName("mcs")
    var mcs: Int? = null,
    @SerializedName("txss")
    var txss: Int? = null,
    @SerializedName("txrate")
    var txrate: Int? = null,
    @SerializedName("_11")
    var wifi11Protocols: List<String>? = null,
    val deviceName: String,
    val deviceCid: String
) {
    /**
     * Computed from ap on every read, so it is not stored.
     */
    val connectionType: ConnectedDevice.ConnectionType
        get() = when {
            // A null or empty ap is treated as LAN.
            ap.isNullOrEmpty() -> ConnectedDevice.ConnectionType.LAN
            // This is a prefix test, so any ap starting with WifiMaster1 gives WIFI5. After the
            // first branch, ap is smart-cast to non-null.
            ap.startsWith("WifiMaster1") -> ConnectedDevice.ConnectionType.WIFI5
            // Any other non-empty ap, such as WifiMaster2, gives UNKNOWN.
            ap.startsWith("WifiMaster0") -> ConnectedDevice.ConnectionType.WIFI2
            else -> ConnectedDevice.ConnectionType.UNKNOWN
        }
}
