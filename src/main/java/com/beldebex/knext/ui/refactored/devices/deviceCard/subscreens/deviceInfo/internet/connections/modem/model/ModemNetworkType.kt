/*
 * Modem network type choice with a display string resource per value, converted to and from the
 * string form used in modem state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.model

import androidx.annotation.StringRes
import com.beldebex.knext.R

enum class ModemNetworkType(
    @StringRes val nameResId: Int
) {
    AUTO(
        nameResId = R.string.activity_modem_editor_qmi_network_type_auto
    ),
    UMTS(
        nameResId = R.string.activity_modem_editor_qmi_network_type_3gOnly
    ),
    LTE(
        nameResId = R.string.activity_modem_editor_qmi_network_type_4gOnly
    );

    /**
     * AUTO has no string form and yields null, which getNetworkStateFromStringValue maps back to
     * AUTO, so the round trip holds for every value.
     */
    fun getStateStringRepresentation() : String? = when(this) {
        AUTO -> null
        UMTS -> "umts"
        LTE -> "lte"
    }

    companion object {
        /**
         * Accepts the lowercase keys as well as "4G" and "3G HSPA". Any other value, such as "5G",
         * falls back to AUTO.
         */
        fun getNetworkStateFromStringValue(value: String?): ModemNetworkType {
            return when(value) {
                null -> AUTO
                "lte", "4G" -> LTE
                "umts", "3G HSPA" -> UMTS
                else -> AUTO
            }
        }
    }
}
