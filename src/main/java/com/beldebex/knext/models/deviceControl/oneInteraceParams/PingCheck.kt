/*
 * Carries one nullable profile name, bound by Gson to the JSON key profile.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PingCheck(
        @SerializedName("profile")
        var profile: String? = null
): Serializable
