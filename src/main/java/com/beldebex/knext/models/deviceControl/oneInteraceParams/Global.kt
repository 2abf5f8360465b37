/*
 * Gson maps order, enabled and priority to JSON keys of the same names.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field defaults to null, so a key missing from the JSON stays null.
 */
data class Global(

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("priority")
    var priority: Int? = null

): Serializable
