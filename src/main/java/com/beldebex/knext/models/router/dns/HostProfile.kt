/*
 * Binds one host to a named DNS filter profile.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class HostProfile (
    @SerializedName("host")
    var host: String?,
    @SerializedName("profile")
    var profile: String?
)
