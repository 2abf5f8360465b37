/*
 * Gson model of a network interface; iFaceId is the only mutable property without a serialized
 * name.
 */
package com.beldebex.knext.models.statistic

import com.google.gson.annotations.SerializedName

data class InterfaceInfo(
        @SerializedName("name") val name: String,
        @SerializedName("mac") val mac: String?,
        @SerializedName("root") val isRoot: Boolean?,
        var iFaceId: String?
)
