/*
 * Wraps a single count that Gson reads from the JSON key "count".
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName

data class EventCount(
    @SerializedName("count") val count: Int
)
