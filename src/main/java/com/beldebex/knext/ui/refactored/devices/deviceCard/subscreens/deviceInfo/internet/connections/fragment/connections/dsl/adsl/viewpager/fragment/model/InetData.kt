/*
 * Holds one connection's settings: a single PvcParam, three boolean flags, host name and MTU as
 * text, and nested IPv4 and IPv6 data.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

/**
 * The four ping-check fields default to empty strings when the caller omits them.
 */
data class InetData(
    val param: PvcParam,
    val sameVlanForAdslPvc: Boolean,
    val enableIpv6: Boolean,
    val useMapt: Boolean,
    val hostName: String,
    val mtu: String,
    val ipv4Data : Ipv4Data,
    val ipv6Data : Ipv6Data,
    val pingCheckInterval: String = "",
    val pingCheckFails: String = "",
    val pingCheckAddress: String = "",
    val pingCheckPort: String = ""
)
