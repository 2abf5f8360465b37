/*
 * Top-level host and interface containers, plus null-safe getProfile extensions that both lookups
 * rely on.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowDnsProxyFilterAssignModel(
        @SerializedName("host") val hostModel: HostModel?,
        @SerializedName("interface") val interfaceModel: InterfaceModel?
)

/**
 * Возвращает profile или preset имя для назначения.
 */
fun InterfacePresetModel?.getProfile(): String {
    /**
     * Accepts a null receiver and returns preset, else profile, else an empty string, so the
     * result is never null.
     */
    if (this == null) return ""
    return preset ?: profile ?: ""
}

/**
 * Applies the same fallback to host entries.
 */
fun HostPresetModel?.getProfile(): String {
    if (this == null) return ""
    return preset ?: profile ?: ""
}
