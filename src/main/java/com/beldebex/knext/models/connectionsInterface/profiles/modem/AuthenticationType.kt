/*
 * Maps modem authentication code strings to enum constants, either by code or by ordinal;
 * getFromString returns NO for null and for any code it does not know.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.modem

enum class AuthenticationType(val code: String) {
    NO(""),
    CHAP("chap"),
    PAP("pap"),
    MS_CHAP("mschap"),
    MS_CHAP_2("mschap-v2");

    companion object {
        private val allValues = values()

        fun getFromString(code: String?) = when (code) {
            "chap" -> CHAP
            "pap" -> PAP
            "mschap" -> MS_CHAP
            "mschap-v2" -> MS_CHAP_2
            else -> {
                NO
            }
        }

        /**
         * Indexes the cached values array, so an n outside 0..4 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(n: Int): AuthenticationType = allValues[n]
    }
}
