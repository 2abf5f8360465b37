/*
 * Carries one nullable key string, bound by Gson to the JSON key key.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresharedKey(
        @SerializedName("key")
        var key: String? = null
): Serializable
