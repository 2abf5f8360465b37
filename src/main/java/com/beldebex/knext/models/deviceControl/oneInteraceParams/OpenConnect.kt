/*
 * Holds the upstream host and the via value of an OpenConnect interface, as read by Gson through
 * the SerializedName keys; every field defaults to null, so a key missing from the JSON stays
 * null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenConnect(
    @SerializedName("upstream")
    var upstream: Upstream? = null,
    @SerializedName("connect")
    var connect: Connect? = null
) : Serializable {
    data class Upstream(
        @SerializedName("host")
        var host: String? = null
    ) : Serializable

    data class Connect(
        @SerializedName("via")
        var via: String? = null
    ) : Serializable
}
