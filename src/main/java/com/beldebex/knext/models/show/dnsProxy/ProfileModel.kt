/*
 * A profile description plus its DNS settings, read from the dns53 JSON key.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ProfileModel(
        @SerializedName("description") val description: String?,
        @SerializedName("dns53") val dns: DnsModel?
)
