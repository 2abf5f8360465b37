/*
 * Gson maps the authtoken and comment JSON keys here, and either one may be null.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class AuthTokenModel(
        @SerializedName("authtoken") val authtoken: String?,
        @SerializedName("comment") val comment: String?
)
