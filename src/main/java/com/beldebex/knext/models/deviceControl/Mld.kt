/*
 * Holds one record that Gson reads from JSON, mapping each key named in SerializedName to a
 * property. The class implements Serializable.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; the JSON key _11 is read into wifi11Protocols.
 */
data class Mld(
        @SerializedName("ap") val ap: String? = null,
        @SerializedName("psm") val psm: Boolean? = null,
        @SerializedName("mld") val mld: Boolean? = null,
        @SerializedName("authenticated") val authenticated: Boolean? = null,
        @SerializedName("txrate") val txrate: Int? = null,
        @SerializedName("uptime") val uptime: Int? = null,
        @SerializedName("ht") val ht : Int? = null,
        @SerializedName("mode") val mode : String? = null,
        @SerializedName("gi") val gi : Int? = null,
        @SerializedName("rssi") val rssi : Int? = null,
        @SerializedName("mcs") val mcs : Int? = null,
        @SerializedName("txss") val txss : Int? = null,
        @SerializedName("ebf") val ebf : Boolean? = null,
        @SerializedName("_11") val wifi11Protocols: List<String>? = null,
        @SerializedName("pmf") val pmf: Boolean? = null,
        @SerializedName("security") val security: String? = null
) : Serializable
