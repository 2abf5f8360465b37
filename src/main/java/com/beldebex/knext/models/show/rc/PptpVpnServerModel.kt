/*
 * Holds Gson-mapped PPTP VPN server settings, using the shared PoolRange from the show package
 * rather than OCServerModel's nested one, with static IPs keyed by string.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.rc.crypto.VirtualIpStaticIp

data class PptpVpnServerModel(
        @SerializedName("interface") var iFace: String?,
        @SerializedName("pool-range") var poolRange: PoolRange?,
        @SerializedName("multi-login") var multiLogin: Boolean = false,
        @SerializedName("mppe-optional") var mppeOptional: Boolean = false,
        @SerializedName("static-ip") var staticIp: Map<String, VirtualIpStaticIp>?)
