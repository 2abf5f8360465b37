/*
 * Maps each wireless access control mode to a display string resource and to the parameter strings
 * "deny", "permit" and "none", converting in both directions.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo.wacl

import com.beldebex.knext.R

enum class WirelessAccessControlType (val stringResource: Int) {
    DISABLED (R.string.activity_wireless_access_control_method_disabled),
    WHITELIST (R.string.activity_wireless_access_control_method_whitelist),
    BLACKLIST (R.string.activity_wireless_access_control_method_blacklist);

    /**
     * Inverse of fromString, so a mode written out and read back stays the same.
     */
    fun toParamString(): String = when (this) {
        BLACKLIST -> "deny"
        WHITELIST -> "permit"
        DISABLED -> "none"
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so any other text, such as "Deny", yields
         * DISABLED.
         */
        fun fromString(stringRepresentation: String) : WirelessAccessControlType {
            return if (stringRepresentation.equals("deny")) {
                BLACKLIST
            } else {
                if (stringRepresentation.equals("permit")) {
                    WHITELIST
                } else {
                    DISABLED
                }
            }
        }
    }
}
