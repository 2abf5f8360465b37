/*
 * Gson-mapped conflict entry. The JSON key "interface" goes to iFace because interface is a Kotlin
 * keyword, and absent keys leave fields null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Conflict(
    @SerializedName("interface")
    var iFace: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("mask")
    var mask: String? = null,

    @SerializedName("elapsed")
    var elapsed: Int? = null

) : Serializable
