/*
 * Holds one wireless client association as parsed by Gson from JSON, with each field bound to its
 * key through @SerializedName. Every property is nullable, so a key missing from the payload
 * leaves that field null.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

/**
 * The key _11 is read into wifi11Protocols as a list of strings; txbytes and rxbytes are Long,
 * while the other counters are Int.
 */
data class Association(
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("ap")
    val ap: String?,
    @SerializedName("authenticated")
    val authenticated: Boolean?,
    @SerializedName("txrate")
    val txrate: Int?,
    @SerializedName("rxrate")
    val rxrate: Int?,
    @SerializedName("uptime")
    val uptime: Int?,
    @SerializedName("txbytes")
    val txbytes: Long?,
    @SerializedName("rxbytes")
    val rxbytes: Long?,
    @SerializedName("ht")
    val ht: Int?,
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("gi")
    val gi: Int?,
    @SerializedName("rssi")
    val rssi: Int?,
    @SerializedName("mcs")
    val mcs: Int?,
    @SerializedName("txss")
    val txss: Int?,
    @SerializedName("_11")
    val wifi11Protocols: List<String>? = null,
    @SerializedName("security")
    val security: String?
)
