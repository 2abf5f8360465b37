/*
 * Gson-mapped list of VPN server tunnels, each with the client address, user name, uptime and a
 * nested traffic counter.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowVpnServer(
        @SerializedName("tunnel")
        var tunnel: List<Tunnel>?
) {
    data class Tunnel(
            @SerializedName("clientaddress")
            var clientaddress: String?,
            @SerializedName("username")
            var username: String?,
            @SerializedName("uptime")
            var uptime: Long?,
            @SerializedName("statistic")
            var statistic: Statistic?
    )

    /**
     * Bytes sent and received; either is null when the JSON omits it.
     */
    data class Statistic(
            @SerializedName("txbytes")
            var txbytes: Long?,
            @SerializedName("rxbytes")
            var rxbytes: Long?
    )
}
