/*
 * Gson-mapped, serializable interface address and mask, with an untyped dhcp value.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * dhcp is typed Any, so Gson fills it with whichever JSON shape arrives.
 */
data class Address (
    @SerializedName("address") var address: String?= null,
    @SerializedName("mask") var mask: String?= null,
    @SerializedName("dhcp") var dhcp: Any?= null
): Serializable
