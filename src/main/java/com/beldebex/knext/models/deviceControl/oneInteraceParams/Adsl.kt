/*
 * Gson-mapped, serializable holder for optional ADSL line settings: two flags and an integer
 * offset.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SerializedName maps the hyphenated JSON key onto snrMarginOffset.
 */
data class Adsl(
    @SerializedName("sra") var sra: Boolean?= null,
    @SerializedName("bitswap") var bitswap: Boolean?= null,
    @SerializedName("snr-margin-offset") var snrMarginOffset: Int?= null
): Serializable
