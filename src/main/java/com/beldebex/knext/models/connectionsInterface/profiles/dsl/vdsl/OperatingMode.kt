/*
 * Maps each operating mode to a code string; INET and BRIDGE_CLIENT share one code.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl

enum class OperatingMode(val code: String) {
    INET("vdsl2-cpe"),
    BRIDGE_CLIENT("vdsl2-cpe"),
    BRIDGE_SERVER("vdsl2-co");

    companion object {
        private val allValues = entries.toTypedArray()
        /**
         * Looks up by declaration order; an out-of-range n throws.
         */
        fun fromOrdinal(n: Int): OperatingMode = allValues[n]
    }
}
