/*
 * Gson target that reads the JSON "profile" object as a string-keyed map of entries, each carrying
 * a token.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowNextDnsProfilesModel(
        @SerializedName("profile")
        val profile: Map<String, ShowNextProfileModel>?)
