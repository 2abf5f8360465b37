/*
 * Gson maps the JSON key interface to iFace, because interface is a Kotlin keyword.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Include(

    @SerializedName("interface")
    var iFace: String? = null

): Serializable
