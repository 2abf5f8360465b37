/*
 * Gson model of a warranty registration reply: nullable success flag, expiry text and details.
 */
package com.beldebex.knext.models.userAccount.warranty

import com.google.gson.annotations.SerializedName

data class RegisterRes(
        @SerializedName("register") val register: Boolean?,
        @SerializedName("warranty_till") val warrantyTill: String?,
        @SerializedName("details") val details: String?
)
