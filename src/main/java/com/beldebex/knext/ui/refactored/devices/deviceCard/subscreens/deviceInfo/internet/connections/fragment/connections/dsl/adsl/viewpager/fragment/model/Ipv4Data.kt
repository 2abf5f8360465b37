/*
 * Carries IPv4 addressing: address, gateway, a DNS list and the ignoreDnsV4 flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

import java.io.Serializable

/**
 * Implements java.io.Serializable; remote address and both TTL fields default to empty strings,
 * and the TTLs are kept as text.
 */
data class Ipv4Data(
    val address: String,
    val defaultGateway: String,
    val dnsList: List<String>,
    val ignoreDnsV4: Boolean,
    val remoteAddress: String = "",
    val inboundTtl: String = "",
    val outboundTtl: String = "",
) : Serializable
