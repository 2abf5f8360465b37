/*
 * Two nullable flags from JSON keys public and private, where null means the key was absent rather
 * than false.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SecurityLevel(
        @SerializedName("public") var `public`: Boolean? = null,
        @SerializedName("private") var `private`: Boolean? = null
): Serializable
