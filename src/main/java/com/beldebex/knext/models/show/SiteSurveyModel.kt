/*
 * Maps one site-survey JSON entry for a visible wireless network and derives its security type
 * from the encryption string.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo

data class SiteSurveyModel(
        @SerializedName("address")
        val mac: String? = null,
        @SerializedName("essid")
        val ssid: String? = null,
        @SerializedName("encryption")
        val encryption: String? = null,
        @SerializedName("channel")
        val channel: Int? = null,
        @SerializedName("quality")
        val quality: Int? = null,
        @SerializedName("ieee")
        val ieee: String? = null,
        @SerializedName("rssi")
        val rssi: Int? = null
) {
    /**
     * Recomputed on every read. A null encryption, or one that fromString cannot map, falls back
     * to OPEN, so this is never null.
     */
    val security get() = this.encryption?.let {
        WifiNetworkInfo.WifiNetworkSecurity.fromString(it) ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN
    } ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN
}
