/*
 * Gson fills address from the JSON address key, and a missing key yields null.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class UpstreamModel(
    @SerializedName("address")          val address:  String?
)
