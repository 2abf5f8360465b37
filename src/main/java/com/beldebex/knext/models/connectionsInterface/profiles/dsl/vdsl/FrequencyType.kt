/*
 * Maps VDSL frequency profile codes or ordinals to constants, each constant keeping its code.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl

enum class FrequencyType(val code: String) {
    A43("a43"), B43("b43"), V43("v43"), AUTO("auto");

    companion object {
        private val allValues = values()

        /**
         * Null or unknown codes fall back to AUTO, as "auto" itself does.
         */
        fun getFromString(code: String?): FrequencyType {
            return when(code) {
                "a43" -> A43
                "b43" -> B43
                "v43" -> V43
                "auto" -> AUTO
                else -> AUTO
            }
        }

        /**
         * An n outside 0..3 throws.
         */
        fun fromOrdinal(n: Int): FrequencyType {
            return allValues[n]
        }
    }
}
