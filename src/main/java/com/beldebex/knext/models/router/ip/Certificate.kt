/*
 * Describes one certificate as Gson reads it from JSON, with hyphenated keys mapped onto
 * properties. All fields are nullable, and only domain has no default, so code that builds one
 * must pass it.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class Certificate(
    @SerializedName("domain")
    var domain: String?,
    @SerializedName("is-ndns")
    var isNdns: Boolean? = null,
    @SerializedName("should-be-renewed")
    var isShouldBeRenewed: Boolean? = null,
    @SerializedName("is-expired")
    var isExpired: Boolean? = null,
    @SerializedName("issue-time")
    var issueTime: String? = null,
    @SerializedName("expiration-time")
    var expirationTime: String? = null
)
