/*
 * Holds the upstream list that Gson parses, which is null when the key is missing.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class DnsModel(
        @SerializedName("upstream") val upstream: List<UpstreamModel>?
)
