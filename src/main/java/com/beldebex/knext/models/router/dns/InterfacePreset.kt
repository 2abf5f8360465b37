/*
 * Pairs an interface name with a preset name, both read from JSON by Gson.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class InterfacePreset(
    @SerializedName("interface") var iFace: String?,
    @SerializedName("preset") var preset: String?
)
