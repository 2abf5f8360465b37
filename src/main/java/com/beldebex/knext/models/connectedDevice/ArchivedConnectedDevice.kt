/*
 * Holds one device record that Gson fills from the JSON keys named in each SerializedName, and is
 * Serializable so the whole record can be passed on; visibleName derives a display label from it.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArchivedConnectedDevice(
        @SerializedName("mac")
        var mac: String,
        @SerializedName("name")
        var name: String?,
        @SerializedName("hostname")
        var hostname: String?,
        @SerializedName("registered")
        var registered: Boolean?,
        @SerializedName("network")
        var network: String?,
        @SerializedName("last_available")
        var lastAvailable: Int?,
        @SerializedName("fp")
        var fp: String?,
        @SerializedName("is_track")
        var isTrack: Boolean?,
        @SerializedName("has_random_mac")
        var hasRandomMac: Boolean?,
        @SerializedName("classif")
        var classif: ConnectedDeviceFromServer.Classif?) : Serializable {

    /**
     * Recomputed on every read, so later changes to name or hostname show at once.
     */
    val visibleName: String
        get() {
            // Falls through in order name, hostname, mac, skipping null or empty values; name ""
            // with hostname "tv" gives "tv".
            if (!name.isNullOrEmpty()) return name as String
            if (!hostname.isNullOrEmpty()) return hostname as String
            return mac
        }
}
