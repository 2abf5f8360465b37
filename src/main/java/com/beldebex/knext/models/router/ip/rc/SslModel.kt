/*
 * Holds SSL settings for a service: nullable enable and redirect flags, and a port kept as a
 * string.
 */
package com.beldebex.knext.models.router.ip.rc

import com.google.gson.annotations.SerializedName

data class SslModel(
        @SerializedName("enable")
        var enable: Boolean?,

        @SerializedName("redirect")
        var redirect: Boolean?,

        @SerializedName("port")
        var port: String?

)
