/*
 * Pairs a RADIUS server with its shared secret, which Gson reads under the keys server and secret.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WpaEapRadius(
    @SerializedName("server")
    var server: WpaEapRadiusServer,
    @SerializedName("secret")
    var secret: String
) : Serializable
