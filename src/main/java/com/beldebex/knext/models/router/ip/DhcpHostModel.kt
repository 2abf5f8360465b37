package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

/**
 * One entry of "ip dhcp host": the address the router always leases to a MAC.
 */
data class DhcpHostModel(
    @SerializedName("mac")
    var mac: String? = null,
    @SerializedName("ip")
    var ip: String? = null
)
