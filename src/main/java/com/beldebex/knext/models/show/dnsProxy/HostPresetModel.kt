/*
 * One host assignment, whose name getProfile reads as preset first, then profile.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class HostPresetModel(
        @SerializedName("host") val host: String?,
        @SerializedName("preset") val preset: String?,
        @SerializedName("profile") val profile: String?
)
