/*
 * Gson target that reads the JSON "profile" object as a nullable map of profiles keyed by string.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowDnsProxyFilterProfileModel(
        @SerializedName("profile")
        val profile: Map<String, ProfileModel>?)
