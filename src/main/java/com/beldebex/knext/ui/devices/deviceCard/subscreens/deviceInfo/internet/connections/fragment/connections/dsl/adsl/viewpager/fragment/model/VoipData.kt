/*
 * Bundles a PvcParam with an IP address and gateway; the strings default to empty when omitted.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

data class VoipData(
        val param: PvcParam,
        val ipAddress: String = "",
        val ipGateway: String = ""
)
