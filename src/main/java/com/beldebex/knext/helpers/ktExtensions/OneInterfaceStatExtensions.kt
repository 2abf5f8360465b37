/*
 * Builds a label-to-value map of an interface's IPv4 address and first IPv6 address, adding each
 * entry only when its has-check passes, with labels taken from string resources.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface

/**
 * Insertion order puts IPv4 before IPv6; with neither address the map is empty.
 */
fun OneInterface.getStat(stringManager: AndroidStringManager): Map<String, String> = mutableMapOf<String, String>().apply {
    if (hasIpv4AddressStat()) this[stringManager.getString(R.string.global_stat_ipv4_address)] = getIpv4AddressStat()
    if (hasIpv6AddressStat()) this[stringManager.getString(R.string.global_stat_ipv6_address)] = getIpv6AddressStat()
}

fun OneInterface.hasIpv4AddressStat() = !address.isNullOrEmpty()

fun OneInterface.getIpv4AddressStat() = address ?: ""

fun OneInterface.hasIpv6AddressStat() = ipv6Show?.addresses.isNullOrEmpty().not()

/**
 * Only the first IPv6 address is shown, and an empty string results when it is missing.
 */
fun OneInterface.getIpv6AddressStat() = ipv6Show?.addresses?.firstOrNull()?.address ?: ""
