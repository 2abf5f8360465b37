/*
 * Reasons a password is rated low, parsed by Gson through SerializedName or by hand through
 * fromString.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

enum class PasswordLowStateReason {
    @SerializedName("too-short")
    TOO_SHORT,

    @SerializedName("blocklist")
    BLOCKLIST,

    @SerializedName("user-name")
    USER_NAME,

    @SerializedName("format")
    FORMAT;

    companion object {
        /**
         * Matches the same strings as the SerializedName values, so "blocklist" gives BLOCKLIST,
         * while null or an unknown value such as "weak" gives null.
         */
        fun fromString(value: String?): PasswordLowStateReason? {
            return when (value) {
                "too-short" -> TOO_SHORT
                "blocklist" -> BLOCKLIST
                "user-name" -> USER_NAME
                "format" -> FORMAT
                else -> null
            }
        }
    }
}
