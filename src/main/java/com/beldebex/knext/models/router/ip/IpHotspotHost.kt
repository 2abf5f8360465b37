package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

/**
 * One host of "show ip hotspot host". ip may be replaced by the address found in "show ip arp".
 */
data class IpHotspotHost(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("mac")
    var mac: String? = null,
    @SerializedName("hostname")
    var hostName: String? = null,
    @SerializedName("registered")
    var isRegistered: Boolean = false
) {
    /**
     * Falls back from name to hostname to mac, treating an empty string as missing.
     */
    val label: String
        get() = name?.takeIf { it.isNotEmpty() } ?: hostName?.takeIf { it.isNotEmpty() } ?: mac ?: ""
}
