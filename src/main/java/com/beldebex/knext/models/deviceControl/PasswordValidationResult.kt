/*
 * Gson model of a password check. Strength and reason stay raw strings that the enums' fromString
 * methods accept.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

data class PasswordValidationResult(
    @SerializedName("strength")
    val strength: String,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("length")
    val length: PasswordLength?
)
