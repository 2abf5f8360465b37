/*
 * Carries IPv6 addressing: address, prefix, gateway, a DNS list and the ignoreDnsV6 flag, with no
 * defaults.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

import java.io.Serializable

/**
 * Implements java.io.Serializable like Ipv4Data, and the prefix is kept as a string.
 */
data class Ipv6Data(
    val address: String,
    val prefix: String,
    val defaultGateway: String,
    val dnsList: List<String>,
    val ignoreDnsV6: Boolean
) : Serializable
