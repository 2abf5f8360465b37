/*
 * Gson-mapped authentication response: the value under key "t", a migration flag that defaults to
 * false, and an optional country and region data.
 */
package com.beldebex.knext.models.userAccount

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.regions.NewRegionData

data class AuthModel(
    @SerializedName("migration") val migration: Boolean = false,
    @SerializedName("t") val t: String,
    @SerializedName("country") val country: String? = null,
    @SerializedName("data") val regionData: NewRegionData? = null
)
