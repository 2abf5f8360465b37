/*
 * Holds one carrier entry that Gson reads from JSON, with each property bound to its hyphenated
 * key. Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Carrier(
    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("phy-cell-id")
    var phyCellId: String? = null,

    @SerializedName("earfcn")
    var earfcn: Int? = null,

    @SerializedName("band")
    var band: String? = null,

    @SerializedName("dl-freq")
    var dlFreq: Long? = null,

    @SerializedName("ul-freq")
    var ulFreq: Long? = null,

    @SerializedName("bandwidth")
    var bandwidth: String? = null

) : Serializable
