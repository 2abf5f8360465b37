/*
 * Holds the DNS filter engine and profile that Gson reads for a hotspot host.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class IpHotspotHostDnsFilter(
    @SerializedName("engine") var engine: String? = null,
    @SerializedName("profile") var profile: String? = null) {

    /**
     * A null, empty or literal "default" profile all count as the default.
     */
    val isDefaultProfile: Boolean
        get() = profile == "default" || profile.isNullOrEmpty()
}
