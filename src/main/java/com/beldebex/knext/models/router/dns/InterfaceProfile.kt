/*
 * Pairs an interface name with a profile name, both read from JSON by Gson.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class InterfaceProfile(
    @SerializedName("interface") var iFace: String?,
    @SerializedName("profile") var profile: String?
)
