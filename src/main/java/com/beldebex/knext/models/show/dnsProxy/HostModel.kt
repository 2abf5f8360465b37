/*
 * Resolves the assignment name for a host from Gson-parsed profile and preset lists.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class HostModel(
        @SerializedName("preset") val preset: List<HostPresetModel>?,
        @SerializedName("profile") val profile: List<HostPresetModel>?
) {
    /**
     * Checks profile before preset and takes the first entry whose host equals mac. A profile
     * match ends the search even if its name is empty, and no match returns an empty string.
     */
    fun getPresetOrProfile(mac: String): String {
        profile?.let { profile ->
            profile.find { it.host == mac }?.let {
                it.getProfile()?.let { return it }
            }
        }
        preset?.let {
            it.find { it.host == mac }?.let { return it.getProfile() }
        }
        return ""
    }
}
