/*
 * Gson fills the profile and preset lists; both start empty when constructed without arguments.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class IFace(
    @SerializedName("profile") var profile: List<InterfaceProfile> = emptyList(),
    @SerializedName("preset") var preset: List<InterfacePreset> = emptyList()
)
