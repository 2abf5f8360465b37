/*
 * Groups a list of PvcParam entries with shared IPv6 and IPv4 data.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

/**
 * params can be reassigned after construction, and ipv4Data defaults to blank addresses with no
 * DNS servers.
 */
data class IptvData(
    var params: List<PvcParam>,
    val ipv6Data : Ipv6Data,
    val ipv4Data : Ipv4Data = Ipv4Data("","", listOf(), false),
)
