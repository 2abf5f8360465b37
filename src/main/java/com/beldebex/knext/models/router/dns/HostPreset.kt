/*
 * Binds one host to a named DNS filter preset.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class HostPreset (
    @SerializedName("host")
    var host: String?,
    @SerializedName("preset")
    var preset: String?
)
