/*
 * Parses SSTP server state from JSON, with checks that treat null flags as false and a null name
 * as empty. Each tunnel carries client address, user, uptime and optional byte counts.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowSstpServerModel(
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("ndns-name")
    var ndnsName: String?,
    @SerializedName("has-ndns-certificate")
    var hasNdnsCertificate: Boolean?,
    @SerializedName("tunnel")
    var tunnel: List<Tunnel>?
) {
    val isEnabled get() = enabled == true

    /**
     * Null and empty names both count as no name.
     */
    fun hasNdnsName() = !ndnsName.isNullOrEmpty()

    fun hasCertificate() = hasNdnsCertificate == true

    data class Tunnel(
        @SerializedName("clientaddress")
        var clientaddress: String?,
        @SerializedName("username")
        var username: String?,
        @SerializedName("uptime")
        var uptime : Long?,
        @SerializedName("statistic")
        var statistic: Statistic?
    )

    data class Statistic(
        @SerializedName("txbytes")
        var txbytes : Long?,
        @SerializedName("rxbytes")
        var rxbytes : Long?
    )
}
