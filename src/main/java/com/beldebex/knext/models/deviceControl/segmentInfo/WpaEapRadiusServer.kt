/*
 * Holds a RADIUS server address and port, and the port is stored as a String.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WpaEapRadiusServer(
    @SerializedName("address")
    var address: String,
    @SerializedName("port")
    var port: String
) : Serializable
