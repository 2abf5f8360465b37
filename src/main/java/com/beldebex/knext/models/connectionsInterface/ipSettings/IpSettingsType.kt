/*
 * Says how an interface gets its IP address, and builds that choice from an ordinal or a mode
 * string.
 */
package com.beldebex.knext.models.connectionsInterface.ipSettings

enum class IpSettingsType {
    AUTO, MANUAL, NO_IP;

    companion object {
        private val allValues = values()

        /**
         * Indexes the cached values array, so an n outside 0..2 throws.
         */
        @JvmStatic
        fun fromOrdinal(n: Int): IpSettingsType {
            return allValues[n]
        }

        /**
         * Null, empty or unrecognised mode strings all fall back to AUTO.
         */
        fun getType(mode: String?): IpSettingsType {
            return when {
                mode == null || mode.isEmpty() -> AUTO
                mode == "icmp" -> MANUAL
                mode == "connect" -> NO_IP
                else -> AUTO
            }
        }
    }
}
