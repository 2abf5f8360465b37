/*
 * Per-host DNS filter assignments, as profile bindings and preset bindings, both defaulting empty.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class Host(
    @SerializedName("profile")
    var profile: List<HostProfile> = listOf(),
    @SerializedName("preset")
    var preset: List<HostPreset> = listOf()
)
