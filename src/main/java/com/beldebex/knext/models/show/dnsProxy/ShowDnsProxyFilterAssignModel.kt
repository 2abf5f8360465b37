package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

/**
 * Per-host and per-interface filter assignments; either may be null.
 */
data class ShowDnsProxyFilterAssignModel(
        @SerializedName("host") val hostModel: HostModel?,
        @SerializedName("interface") val interfaceModel: InterfaceModel?
)
