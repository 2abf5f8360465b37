/*
 * Builds a map from label to value of an interface's IPv4 and IPv6 addresses for display, with
 * labels taken from string resources.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface

/**
 * Entries keep insertion order, IPv4 before IPv6; with neither address the map is empty.
 */
fun OneInterface.getStat(stringManager: AndroidStringManager): Map<String, String> {
    val map = mutableMapOf<String, String>()

    if (hasIpv4AddressStat())
        map[stringManager.getString(R.string.global_stat_ipv4_address)] = getIpv4AddressStat()

    if (hasIpv6AddressStat())
        map[stringManager.getString(R.string.global_stat_ipv6_address)] = getIpv6AddressStat()

    return map
}


fun OneInterface.hasIpv4AddressStat() = !address.isNullOrEmpty()
fun OneInterface.getIpv4AddressStat() = address ?: ""

fun OneInterface.hasIpv6AddressStat() = !ipv6Show?.addresses.isNullOrEmpty()
/**
 * Only the first IPv6 address is shown.
 */
fun OneInterface.getIpv6AddressStat() = ipv6Show?.addresses?.firstOrNull()?.address ?: ""
