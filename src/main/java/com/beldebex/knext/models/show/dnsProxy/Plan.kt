/*
 * A name and code pair parsed by Gson, where both may be null.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class Plan(
        @SerializedName("name") val name: String?,
        @SerializedName("code") val code: String?
)
