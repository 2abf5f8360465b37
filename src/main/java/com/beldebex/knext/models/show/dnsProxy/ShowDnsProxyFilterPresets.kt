/*
 * Gson target for a filter preset reply: a nullable version number plus presets keyed by string.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowDnsProxyFilterPresets(
        @SerializedName("version")
        val version: Int?,
        @SerializedName("presets")
        val presets: Map<String, PresetsModel>?)
