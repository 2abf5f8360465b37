/*
 * One volume entry of a listing, read by Gson through the SerializedName keys. LsModel.isMounted
 * matches on its type, label, uuid and mounted fields.
 */
package com.beldebex.knext.models.router

import com.google.gson.annotations.SerializedName

data class LsEntryModel(
        @SerializedName("type")
        var type: String? = "",

        @SerializedName("mounted")
        var mounted: String? = "",

        @SerializedName("uuid")
        var uuid: String? = "",

        @SerializedName("label")
        var label: String? = "",

        @SerializedName("size")
        var size: String? = ""
)
