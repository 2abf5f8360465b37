/*
 * Gson-serializable holder for the optional adjust-mss setting under its JSON key.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tcp(
    @SerializedName("adjust-mss")
    var adjustMss: AdjustMss? = null
) : Serializable
