/*
 * Maps the device type strings used in stored and received data to enum values, each carrying a
 * label string resource and an icon drawable.
 */
package com.beldebex.knext.models.userAccount.device

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

@Suppress("MemberVisibilityCanBePrivate")
enum class DeviceType(
        private val stringResource: Int,
        val iconRes: Int,
        private val stringRepresentation: String) {
    ROUTER(R.string.device_type_router, R.drawable.device_small, "router"),
    ADAPTER(R.string.device_type_client, R.drawable.device_small, "client"),
    REPEATER(R.string.device_type_repeater, R.drawable.device_extender, "repeater"),
    EXTENDER(R.string.device_type_extender, R.drawable.device_extender, "extender"),
    AP(R.string.device_type_ap, R.drawable.device_ap, "ap"),
    MOBILE(R.string.device_type_mobile, R.drawable.device_small, "mobile"),
    OTHER(R.string.device_type_other, R.drawable.device_small, "other");

    companion object {
        /**
         * A null string maps to ROUTER and an unmatched one maps to OTHER, so "client" gives
         * ADAPTER and "switch" gives OTHER.
         */
        fun fromString(s: String?) = when {
            s == null -> ROUTER
            else -> DeviceType.entries.find { s == it.stringRepresentation } ?: OTHER
        }
    }

    /**
     * Returns the raw code, so fromString(toString()) gives back the same entry.
     */
    override fun toString() = stringRepresentation

    fun toVisibleString(): String =
            KNextApplication.instance.resources.getString(stringResource)
}
