/*
 * Lists the band-steering choices, and toString gives each one a readable label, such as "Prefer
 * 5G" for WIFI5.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

enum class BandSteeringPreference {
    WIFI5, WIFI2, DEFAULT, DISABLED;

    override fun toString(): String {
        return when (this) {
            WIFI5 -> "Prefer 5G"
            WIFI2 -> "Prefer 2G"
            DEFAULT -> "Default"
            DISABLED -> "Disabled"
        }
    }
}
