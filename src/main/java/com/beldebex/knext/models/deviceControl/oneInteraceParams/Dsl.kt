/*
 * Gson-mapped single ginp flag, null when the key is absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Dsl(
    @SerializedName("ginp")
    var ginp: Boolean? = null
) : Serializable
