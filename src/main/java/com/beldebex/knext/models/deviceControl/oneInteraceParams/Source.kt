/*
 * Holds the string under JSON key auto, null when absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Source(@SerializedName("auto") var auto: String? = null) : Serializable
