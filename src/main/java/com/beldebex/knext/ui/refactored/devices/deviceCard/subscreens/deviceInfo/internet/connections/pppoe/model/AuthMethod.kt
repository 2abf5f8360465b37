/*
 * Maps each authentication method to the command string sent for it and a string resource for its
 * label. The companion object offers two subsets in fixed orders.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model

import androidx.annotation.StringRes
import com.beldebex.knext.R

enum class AuthMethod(val cmdCode: String, @StringRes val nameResId: Int) {
    /**
     * NONE is the only entry left out of methodsForPpp, but it comes first in methodsForModem.
     */
    NONE("", R.string.wifi_authentication_method_list_none),
    AUTO("auto", R.string.wifi_authentication_method_list_auto),
    PAP("pap", R.string.wifi_authentication_method_list_pap),
    CHAP("chap", R.string.wifi_authentication_method_list_chap),
    MSCHAP("mschap", R.string.wifi_authentication_method_list_mschap),
    MSCHAP_V2("mschap-v2", R.string.wifi_authentication_method_list_mschap_v2)
    ;

    companion object {
        /**
         * The getter builds a new list on each access, in declaration order: AUTO, PAP, CHAP,
         * MSCHAP, MSCHAP_V2.
         */
        val methodsForPpp: List<AuthMethod> get() {
            return AuthMethod.entries.filter { it != NONE }
        }

        /**
         * CHAP comes before PAP here, so a given position does not stand for the same method in
         * the two lists.
         */
        val methodsForModem: List<AuthMethod> get() {
            return listOf(NONE, CHAP, PAP)
        }
    }
}
