/*
 * Gson-mapped enabled flag and via string, each null when its key is absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Connect(
    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("via")
    var via: String? = null
) : Serializable
