/*
 * Gson-mapped schedule action record. Every field is nullable, so JSON keys that are absent stay
 * null.
 */
package com.beldebex.knext.models.schedule

import com.google.gson.annotations.SerializedName

data class ActionModel(
    @SerializedName("type")
    var type: String?,
    @SerializedName("left")
    var left: Int?,
    @SerializedName("next")
    var next: Boolean?,
    @SerializedName("dow")
    var dow: String?,
    @SerializedName("time")
    var time: String?
)
