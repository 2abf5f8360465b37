/*
 * Firmware update details read from JSON through Gson field names, with a default for each field.
 * errorOnLoad has no serialized name and holds a Throwable alongside the data.
 */
package com.beldebex.knext.models.firmware

import com.google.gson.annotations.SerializedName

data class AvailableUpdateInfo(

    @SerializedName("release")
    val release: String = "",

    @SerializedName("sandbox")
    val sandbox: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("timestamp")
    val timestamp: String = "",

    @SerializedName("valid")
    val valid : Boolean = false,

    @SerializedName("prompt")
    val prompt: String? = null,

    @SerializedName("checking")
    val checking: Boolean = false,

    val errorOnLoad: Throwable? = null
)
