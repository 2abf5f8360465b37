/*
 * Gson-mapped crypto map from string keys to entries with a nullable enable flag.
 */
package com.beldebex.knext.models.show.sc.crypto

import com.google.gson.annotations.SerializedName

data class ScCryptoMapModel (
        @SerializedName("map")
        val map: Map<String, IPSecSiteToSiteModel>) {

    /**
     * This is a distinct type from the same-named nested class in IPSecModel.
     */
    data class IPSecSiteToSiteModel(
            @SerializedName("enable")
            var enable: Boolean?
    )
}
