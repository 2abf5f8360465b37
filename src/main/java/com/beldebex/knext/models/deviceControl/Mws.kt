/*
 * Plain Gson model of one wireless client's status as the JSON reports it, with each key bound to
 * a property by its SerializedName. Every value is nullable, so an absent key becomes null rather
 * than failing the parse.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use. The JSON keys "dl-mu" and "_11" are mapped to dlMu and wifi11Protocols.
 */
data class Mws(
    @SerializedName("cid")
    val cid: String? = null,
    @SerializedName("ap")
    val ap: String? = null,
    @SerializedName("authenticated")
    val authenticated: Boolean? = null,
    @SerializedName("txrate")
    val txrate: Int? = null,
    @SerializedName("uptime")
    val uptime: Int? = null,
    @SerializedName("ht")
    val ht: Int? = null,
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("gi")
    val gi: Int? = null,
    @SerializedName("rssi")
    val rssi: Int? = null,
    @SerializedName("mcs")
    val mcs: Int? = null,
    @SerializedName("txss")
    val txss: Int? = null,
    @SerializedName("ebf")
    val ebf: Boolean? = null,
    @SerializedName("dl-mu")
    val dlMu: Boolean? = null,
    @SerializedName("security")
    val security: String? = null,
    @SerializedName("_11")
    val wifi11Protocols: List<String>? = null
) : Serializable
