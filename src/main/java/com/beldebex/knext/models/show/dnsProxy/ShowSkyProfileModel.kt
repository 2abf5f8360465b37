/*
 * Holds one profile entry's integer token, which stays null when the JSON omits it.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowSkyProfileModel(
    @SerializedName("token")            val token:  Int?
)
