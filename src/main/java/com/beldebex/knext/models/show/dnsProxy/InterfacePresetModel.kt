/*
 * One interface assignment. The JSON key interface maps to iFace because interface is a Kotlin
 * keyword.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class InterfacePresetModel(
        @SerializedName("interface") val iFace: String?,
        @SerializedName("preset") val preset: String?,
        @SerializedName("profile") val profile: String?
)
