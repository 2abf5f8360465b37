/*
 * Holds a single address string from JSON key address, null when absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Remote(
        @SerializedName("address") var address: String? = null
) : Serializable
