/*
 * Holds one internet connection's settings tied to a PvcParam; values stay as strings, and the
 * ping-check fields default to empty.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

data class InetData(
    val param: PvcParam,
    val sameVlanForAdslPvc: Boolean,
    val enableIpv6: Boolean,
    val useMapt: Boolean,
    val ipAddress: String,
    val defaultGateway: String,
    val dns1: String,
    val dns2: String,
    val dns3: String,
    val hostName: String,
    val mtu: String,
    val ignoreDns: Boolean,
    val pingCheckInterval: String = "",
    val pingCheckFails: String = "",
    val pingCheckAddress: String = "",
    val pingCheckPort: String = "",
) {
    /**
     * Rebuilt on every read, dropping empty entries: dns1 "a", dns2 "" and dns3 "b" give ["a",
     * "b"].
     */
    val dns get() = listOf(dns1, dns2, dns3).filter { it.isNotEmpty() }
}
