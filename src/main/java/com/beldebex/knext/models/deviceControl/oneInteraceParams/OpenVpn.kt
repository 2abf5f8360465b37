/*
 * Holds the connect via value of an OpenVPN interface for Gson; a missing key leaves the field
 * null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenVpn(
    @SerializedName("connect")
    var connect: Connect? = null
) : Serializable {
    data class Connect(
        @SerializedName("via")
        var via: String? = null
    ) : Serializable
}
