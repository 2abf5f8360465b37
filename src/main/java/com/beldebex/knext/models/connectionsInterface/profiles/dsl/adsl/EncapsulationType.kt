/*
 * Maps ATM encapsulation code strings or ordinals to the LLC and VC constants.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl

enum class EncapsulationType(val code: String) {
    LLC("aal5snap"), VC("aal5mux");

    companion object {
        private val allValues = values()

        /**
         * Null or unknown codes default to LLC, so "aal5snap" and "xyz" both give LLC.
         */
        fun getFromString(code: String?): EncapsulationType {
            return when(code) {
                "aal5snap" -> LLC
                "aal5mux" -> VC
                else -> LLC
            }
        }

        fun fromOrdinal(n: Int): EncapsulationType {
            return allValues[n]
        }
    }
}
