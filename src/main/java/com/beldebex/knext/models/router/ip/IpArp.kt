package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

/**
 * One entry of "show ip arp": the address the router has seen for a MAC.
 */
data class IpArp(
    @SerializedName("ip")
    var ip: String = "",
    @SerializedName("mac")
    var mac: String? = null
)
