/*
 * Holds udpxy settings from the JSON keys in the annotations; each field defaults to null when no
 * value is given.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName

data class UdpxyModel(
        @SerializedName("timeout")
        var timeout: Int? = null,
        @SerializedName("port")
        var port: Int? = null,
        @SerializedName("interface")
        var iFace: String? = null,
        @SerializedName("renew-interval")
        var renewInterval: Int? = null
)
