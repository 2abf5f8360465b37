/*
 * Resolves the assignment name for an interface id from profile and preset lists.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class InterfaceModel(
        @SerializedName("preset") val preset: List<InterfacePresetModel>?,
        @SerializedName("profile") val profile: List<InterfacePresetModel>?
) {
    /**
     * Follows the same order as the host lookup. For example, a profile entry with preset "x" and
     * profile "y" yields "x", because getProfile prefers preset.
     */
    fun getPresetOrProfile(iFaceId: String): String {
        profile?.let { profile ->
            profile.find { it.iFace == iFaceId }?.let {
                it.getProfile()?.let { return it }
            }
        }
        preset?.let {
            it.find { it.iFace == iFaceId }?.let { return it.getProfile() }
        }
        return ""
    }
}
