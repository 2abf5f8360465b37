/*
 * Has the same shape as Include: one nullable interface name, held in iFace.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Inherit(

    @SerializedName("interface")
    var iFace: String? = null

): Serializable
