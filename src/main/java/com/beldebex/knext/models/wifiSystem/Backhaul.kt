/*
 * Gson model of link state parsed from JSON, with every field nullable. getConnectionType turns it
 * into a localized label, choosing Wi-Fi or LAN wording from whether ap is present.
 */
package com.beldebex.knext.models.wifiSystem

import android.content.res.Resources
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

data class Backhaul (
        @SerializedName("ap") val ap: String?,
        @SerializedName("authenticated") val authenticated: Boolean?,
        @SerializedName("bridge") val bridge: String?,
        @SerializedName("cost") val cost: Int?,
        @SerializedName("duplex") val duplex: String?,
        @SerializedName("gi") val gi: Int?,
        @SerializedName("ht") val ht: Int?,
        @SerializedName("mcs") val mcs: Int?,
        @SerializedName("mode") val mode: String?,
        @SerializedName("rssi") val rssi: Int?,
        @SerializedName("security") val security: String?,
        @SerializedName("speed") val speed: String?,
        @SerializedName("txrate") val txrate: Int?,
        @SerializedName("txss") val txss: Int?,
        @SerializedName("uplink") val uplink: String?,
        @SerializedName("uptime") val uptime: Int?
) {
    /**
     * A non-null ap marks a wireless link, and the Wi-Fi string is formatted with mode and txrate
     * as text; either may be null and then formats as "null". Otherwise the LAN string gets speed,
     * defaulting to "0", so a null speed yields the LAN label with 0.
     */
    fun getConnectionType(res: Resources): String {
        return if(ap != null) res.getString(R.string.activity_mws_member_con_type_wifi,
                mode,
                txrate?.toString())
        else res.getString(R.string.activity_mws_member_con_type_lan,
                speed?:"0")
    }
}
