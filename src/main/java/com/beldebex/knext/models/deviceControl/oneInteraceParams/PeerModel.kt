/*
 * Holds one peer's settings and traffic counters for Gson JSON binding, with hyphenated keys such
 * as last-handshake mapped through SerializedName, and every field nullable with a null default so
 * keys absent from the JSON stay null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last four fields carry no SerializedName, so Gson matches them by their Kotlin names, such
 * as allowIps; Java serialization also requires AllowIp to be Serializable.
 */
data class PeerModel(
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("public-key")
        var publicKey: String? = null,
        @SerializedName("local")
        var local: String? = null,
        @SerializedName("local-port")
        var localPort: Int? = null,
        @SerializedName("via")
        var via: String? = null,
        @SerializedName("remote")
        var remote: String? = null,
        @SerializedName("remote-port")
        var remotePort: Int? = null,
        @SerializedName("rxbytes")
        var rxbytes: Long? = null,
        @SerializedName("txbytes")
        var txbytes: Long? = null,
        @SerializedName("last-handshake")
        var lastHandshake: Long? = null,
        @SerializedName("online")
        var online: Boolean? = null,
        var presharedKey: String? = null,
        var allowIps: ArrayList<AllowIp>? = null,
        var endpoint: String? = null,
        var keepaliveInterval: Int? = null
): Serializable
