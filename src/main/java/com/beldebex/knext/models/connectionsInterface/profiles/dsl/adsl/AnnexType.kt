/*
 * Maps DSL annex codes to constants, either from a code string or from the constant's ordinal.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl

enum class AnnexType(val code: String) {
    A("a"), M("m"), AUTO("auto");

    companion object {
        private val allValues = values()

        /**
         * Any code other than "a", "m" or "auto", null included, gives AUTO.
         */
        fun getFromString(code: String?): AnnexType {
            return when(code) {
                "a" -> A
                "m" -> M
                "auto" -> AUTO
                else -> AUTO
            }
        }

        fun fromOrdinal(n: Int): AnnexType {
            return allValues[n]
        }
    }
}
