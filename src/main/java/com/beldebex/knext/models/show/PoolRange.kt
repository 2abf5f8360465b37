/*
 * Holds a pool range as begin and size strings read from JSON, and implements
 * java.io.Serializable.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoolRange(
        @SerializedName("begin")
        var begin: String?,
        @SerializedName("size")
        var size: String?
) : Serializable
