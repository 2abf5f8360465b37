/*
 * Wraps the WPA-EAP settings, with Gson reading its RADIUS part under the radius key.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WpaEap(
    @SerializedName("radius")
    var radius: WpaEapRadius
) : Serializable
