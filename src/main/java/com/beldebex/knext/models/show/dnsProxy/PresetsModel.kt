/*
 * One preset entry. The hyphenated short-description key maps to shortDescription, and stale is
 * nullable, so null and false differ.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class PresetsModel(
        @SerializedName("id") val id: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("stale") val stale: Boolean?,
        @SerializedName("short-description") val shortDescription: String?,
        @SerializedName("description") val description: String?
)
