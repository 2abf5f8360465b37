/*
 * A single entry in the profile map, holding only a nullable token string.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowNextProfileModel(
        @SerializedName("token")
        val token: String?)
