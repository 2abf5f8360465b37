/*
 * Decides whether a modem interface has reported any signal values for its current mobile
 * standard. The trimmed mobile string picks a gauge set, and the result is true as soon as one
 * gauge in that set has a non-blank value.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import com.beldebex.knext.models.deviceControl.OneInterface

object SignalGaugesHelper {

    private val STANDARD_4G = setOf("4G", "4G+", "LTE")

    private val STANDARD_3G = setOf("3G WCDMA", "3G HSPA", "3G HSPA+", "3G DC-HSPA+")

    private val GAUGES_4G_5G = listOf("rssi", "sinr", "rsrp", "rsrq")

    private val GAUGES_3G = listOf("rssi", "ecio", "rscp")

    private val GAUGES_2G = listOf("rssi")

    fun areSignalGaugesReceived(iface: OneInterface): Boolean {
        val mobile = iface.mobile?.trim() ?: ""

        // 5G and the 4G names share one gauge set; anything else, including a null mobile value
        // read as empty, falls back to rssi only.
        val gauges: List<String> = when {
            mobile == "5G" -> GAUGES_4G_5G
            mobile in STANDARD_4G -> GAUGES_4G_5G
            mobile in STANDARD_3G -> GAUGES_3G
            else -> GAUGES_2G
        }

        // For example, mobile "3G HSPA" checks rssi, ecio and rscp; with rssi " " and ecio null
        // the result is false.
        return gauges.any { gaugeKey ->
            val value = getGaugeValue(iface, gaugeKey)
            value != null && value.trim().isNotEmpty()
        }
    }

    // "rscp" has no backing value and always yields null
    private fun getGaugeValue(iface: OneInterface, gaugeId: String): String? {
        return when (gaugeId) {
            "rssi" -> iface.rssi
            "sinr" -> iface.cinr ?: iface.sinr
            "rsrp" -> iface.rsrp
            "rsrq" -> iface.rsrq
            "ecio" -> iface.ecio
            else -> null
        }
    }
}
