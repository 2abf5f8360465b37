/*
 * Pairs a role with the JSON key for, which maps to property ifor.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoleShow(
        @SerializedName("role") var role: String? = null,
        @SerializedName("for") var ifor: String? = null
) : Serializable
