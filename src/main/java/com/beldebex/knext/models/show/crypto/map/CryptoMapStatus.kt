/*
 * Gson reads a crypto map status response into nested models. The status holds lists of tunnels,
 * virtual IP clients and L2TP clients, and each entry carries a Statistic of sent and received
 * byte counts. Every field is nullable, so absent keys leave nulls.
 */
package com.beldebex.knext.models.show.crypto.map

import com.google.gson.annotations.SerializedName

data class CryptoMapStatus(
        @SerializedName("status")
        var status: Status?
) {

    /**
     * Virtual IP and L2TP clients share one entry type, and each list is null when its key is
     * absent.
     */
    data class Status(
            @SerializedName("tunnel")
            var tunnel: MutableList<Tunnel>?,
            @SerializedName("virtual_ip_clients")
            var virtual_ip_clients: MutableList<CryptoMapStatusProp>?,
            @SerializedName("l2tp_clients")
            var l2tp_clients: MutableList<CryptoMapStatusProp>?
    ) {

        /**
         * Hyphenated JSON keys map onto camelCase properties here.
         */
        data class CryptoMapStatusProp(
                @SerializedName("tunnel-address")
                var tunnelAddress: String?,
                @SerializedName("username")
                var username: String?,
                @SerializedName("xauth-id")
                var xauthId: String?,
                @SerializedName("connect-time")
                var connectTime: Long?,
                @SerializedName("statistic")
                var statistic: Statistic?
        )

        data class Statistic(
                @SerializedName("txbytes")
                var txbytes: Long?,
                @SerializedName("rxbytes")
                var rxbytes: Long?
        )

        /**
         * Unlike client entries, tunnels carry uptime instead of connect-time and have no
         * xauth-id.
         */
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
    }
}
