/*
 * Password strength levels, parsed by Gson or by fromString.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

enum class PasswordStrength {
    @SerializedName("low")
    LOW,

    @SerializedName("fair")
    FAIR,

    @SerializedName("good")
    GOOD;

    companion object {
        /**
         * Unlike the reason parser, this never returns null: null or any unknown text, such as
         * "strong", falls back to LOW.
         */
        fun fromString(value: String?): PasswordStrength {
            return when (value) {
                "good" -> GOOD
                "fair" -> FAIR
                else -> LOW
            }
        }
    }
}
