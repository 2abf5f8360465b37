/*
 * Maps DSL operating mode code strings or ordinals to constants, each constant keeping its code.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl

enum class OperatingMode(val code: String) {
    ADSL_AUTO("adsl-auto"), ADSL2("adsl2"), ADSL2_PLUS("adsl2+"), VDSL("vdsl2-cpe");

    companion object {
        private val allValues = values()

        /**
         * Unknown or null codes give ADSL2, not ADSL_AUTO.
         */
        fun getFromString(code: String?): OperatingMode {
            return when(code) {
                "adsl-auto" -> ADSL_AUTO
                "adsl2" -> ADSL2
                "adsl2+" -> ADSL2_PLUS
                "vdsl2-cpe" -> VDSL
                else -> ADSL2
            }
        }

        /**
         * Ordinals follow declaration order, so 0 is ADSL_AUTO and 3 is VDSL.
         */
        fun fromOrdinal(n: Int): OperatingMode {
            return allValues[n]
        }
    }
}
