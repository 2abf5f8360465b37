/*
 * Maps one IPv6 name server entry from JSON through Gson; the JSON key interface binds to the
 * property iFace.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class ShowRcIpv6NameServerModel(
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("domain")
        var domain: String? = null,
        @SerializedName("interface")
        var iFace: String? = null
)
