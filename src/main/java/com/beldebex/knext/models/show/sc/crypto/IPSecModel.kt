/*
 * Gson-mapped IPSec site-to-site entries keyed by string, each with a nullable autoconnect flag.
 */
package com.beldebex.knext.models.show.sc.crypto

import com.google.gson.annotations.SerializedName

data class IPSecModel (
    @SerializedName("site-to-site")
    val siteToSite: Map<String, IPSecSiteToSiteModel>) {

        data class IPSecSiteToSiteModel(
            @SerializedName("autoconnect")
            var autoconnect: Boolean?
        )
}
