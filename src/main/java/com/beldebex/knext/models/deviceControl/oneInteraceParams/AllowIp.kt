/*
 * Gson-mapped, serializable address and mask pair, both kept as nullable strings without
 * validation.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AllowIp(
        @SerializedName("address") var address: String? = null,
        @SerializedName("mask") var mask: String? = null
) : Serializable
