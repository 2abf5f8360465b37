/*
 * Lists the 802.1x authentication methods, each with its wire value, a display label and the
 * protocol keywords it implies. getMode maps an Authentication's flags back to one method. The
 * companion enum holds the keyword strings.
 */
package com.beldebex.knext.models.connectionsInterface

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Authentication

enum class Dot1x(
        val value: String,
        @StringRes
        val labelResId: Int,
        val keywords: List<Dot1xKeywords> = listOf()) {

    NONE("none", R.string.activity_ipoe_editor_dot1x_metod_none),

    EAP("eap-md5", R.string.activity_ipoe_editor_dot1x_metod_eap, listOf(
            Dot1xKeywords.EAP_MD5)),

    CHAP("chap", R.string.activity_ipoe_editor_dot1x_metod_chap, listOf(
            Dot1xKeywords.EAP_TTLS,
            Dot1xKeywords.CHAP)),

    MSCHAP("mschap", R.string.activity_ipoe_editor_dot1x_metod_mschap, listOf(
            Dot1xKeywords.EAP_TTLS,
            Dot1xKeywords.MSCHAP)),

    MSCHAP_V2("mschap-v2", R.string.activity_ipoe_editor_dot1x_metod_mschapV2, listOf(
            Dot1xKeywords.EAP_TTLS,
            Dot1xKeywords.MSCHAP_V2)),

    PEAP("peap", R.string.activity_ipoe_editor_dot1x_metod_peap, listOf(
            Dot1xKeywords.PEAP,
            Dot1xKeywords.MSCHAP_V2));

    companion object {
        /**
         * Checks run in a fixed order and the first match wins, so peap and eapTtls both set with
         * mschapV2 give PEAP. Since each flag is compared with == true, a null flag counts as
         * false. With no match, or with null input, the result is NONE.
         */
        fun getMode(authentication: Authentication?): Dot1x {
            if (authentication == null) {
                return NONE
            }

            if (authentication.peap == true && authentication.mschapV2 == true) {
                return PEAP
            }

            if (authentication.eapTtls == true && authentication.mschapV2 == true) {
                return MSCHAP_V2
            }

            if (authentication.eapTtls == true && authentication.mschap == true) {
                return MSCHAP
            }

            if (authentication.eapTtls == true && authentication.chap == true) {
                return CHAP
            }

            if (authentication.eapMd5 == true) {
                return EAP
            }

            return NONE
        }
    }

    enum class Dot1xKeywords(val keyword: String) {
        EAP_MD5("eap-md5"),
        EAP_TTLS("eap-ttls"),
        CHAP("chap"),
        MSCHAP("mschap"),
        MSCHAP_V2("mschap-v2"),
        PEAP("peap"),
    }
}
