/*
 * Maps SSTP server settings from JSON: interface, address pool, a multi-login flag defaulting to
 * false, and static IPs keyed by string.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.show.rc.crypto.VirtualIpStaticIp

data class SstpServerModel(
        @SerializedName("interface")
        var iFace: String?,
        @SerializedName("pool-range")
        var poolRange: PoolRange?,
        @SerializedName("multi-login")
        var multiLogin: Boolean = false,
        @SerializedName("static-ip")
        var staticIp: Map<String, VirtualIpStaticIp>?
)
