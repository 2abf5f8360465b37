/*
 * Maps the PPP authentication codes used in profile data to enum values, each paired with a
 * display string resource.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import androidx.annotation.StringRes
import com.beldebex.knext.R

@Suppress("unused")
enum class PppAuthAlgorithm(
    val code: String,
    @get:StringRes
    val nameResId: Int
) {
    AUTO("auto", R.string.connection_ppp_auth_algorithm_auto),
    PAP("pap", R.string.connection_ppp_auth_algorithm_pap),
    CHAP("chap", R.string.connection_ppp_auth_algorithm_chap),
    MSCHAP("mschap", R.string.connection_ppp_auth_algorithm_mschap),
    MSCHAP_V2("mschap-v2", R.string.connection_ppp_auth_algorithm_mschap_v2);

    @Suppress("unused")
    companion object{
        /**
         * Matches ignoring case, so "MSCHAP-V2" gives MSCHAP_V2, while a null or unrecognised code
         * falls back to AUTO.
         */
        fun getFromCode(code : String?) : PppAuthAlgorithm{
            return entries.firstOrNull{
                it.code.equals(code, true)
            } ?: AUTO
        }
    }
}
