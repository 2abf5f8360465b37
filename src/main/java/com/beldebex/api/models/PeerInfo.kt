package com.beldebex.api.models

import com.google.gson.annotations.SerializedName

/**
 * Fields map to JSON keys through Gson; the "password" key carries a flag saying whether one is
 * set, not a password, and is null when the router does not report it.
 */
data class PeerInfo(
    @SerializedName("cid") val cid: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("http_port") val httpPort: Int,
    @SerializedName("version") val version: String,
    @SerializedName("password") val hasPassword: Boolean?,
    @SerializedName("eula") val eulaConfirmed: Boolean,
    @SerializedName("cloud") val cloudEnabled: Boolean
) {
    override fun toString(): String {
        // Prints every field except cloudEnabled.
        return "PeerInfo(cid='$cid', name='$name', type='$type', httpPort=$httpPort, version='$version', hasPassword=$hasPassword, eulaConfirmed=$eulaConfirmed)"
    }
}
