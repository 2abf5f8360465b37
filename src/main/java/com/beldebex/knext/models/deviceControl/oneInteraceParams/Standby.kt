/*
 * Standby setting made of an enable flag and a nested timeout object, matching JSON shaped as
 * enable plus timeout with seconds.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Standby(
        @SerializedName("enable") var enable: Boolean? = null,
        @SerializedName("timeout") var timeout: Timeout? = null
) : Serializable
{
        // Seconds is a Long, which stays null when the key is absent.
        data class Timeout(@SerializedName("seconds") var seconds: Long? = null) : Serializable
}
