/*
 * Gson model holding two required integer password lengths from a validation response.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

data class PasswordLength(
    @SerializedName("required")
    val required: Int,
    @SerializedName("recommended")
    val recommended: Int
)
