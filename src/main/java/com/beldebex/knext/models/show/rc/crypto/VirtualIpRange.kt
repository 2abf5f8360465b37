/*
 * Holds the begin and end strings of a range, both nullable and mapped by Gson.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpRange (
        @SerializedName("begin")
        var begin: String?,
        @SerializedName("end")
        var end: String?
)
